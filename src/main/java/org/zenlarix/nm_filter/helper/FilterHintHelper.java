/*
 * Shows a single-element help overlay at the filter drawer's reset button: an arrow from above,
 * right-aligned, titled with the classic-filter strings. Dismissing only hides the activity's
 * loading layer.
 */
package org.zenlarix.nm_filter.helper;

import java.util.ArrayList;

import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_filter.objects.filterdrawer.DrawerFilter;
import org.zenlarix.nm_support.helper_classes.HelpElement;
import org.zenlarix.nm_support.helper_classes.HelpOverlay;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

/**
 * The help overlay of the classic filter panel: points at the reset button and names the panel.
 */
public class FilterHintHelper {

	public static void showHint(DrawerFilter panel, Base_ActionBar_Activity activity) {
		ArrayList elements = new ArrayList();
		// Title and subtitle are resolved from string resources at call time, so they follow the
		// activity's current locale.
		elements.add(new HelpElement(HelpElement.HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.filter_drawer_reset,
				activity.getString(StringResourceIds.nmfilter_classic), activity.getString(StringResourceIds.nmfilter_classic_sub), 1));
		HelpOverlay.showHelp(elements, activity, false, false);
	}

	public static void dismissHint(Base_ActionBar_Activity activity) {
		activity.HideLoadingLayer();
	}
}
