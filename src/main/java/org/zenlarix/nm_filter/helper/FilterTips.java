package org.zenlarix.nm_filter.helper;

import java.util.ArrayList;

import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.helper_classes.HelpElement;
import org.zenlarix.nm_support.helper_classes.HelpOverlay;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

/**
 * Tips of the filter drawer: the panel list closes any open tip, a panel shows its title and
 * subtitle as a tip at the drawer's title.
 */
public class FilterTips {

	public static void onFilterListShown(Base_ActionBar_Activity activity) {
		activity.HideLoadingLayer();
	}

	public static void showTip(FilterItem panel, Base_ActionBar_Activity activity) {
		ArrayList elements = new ArrayList();
		// Title and subtitle come from the panel's filter type, so each panel brings its own tip.
		elements.add(new HelpElement(HelpElement.HelpType.ARROWTOP_ALIGNCENTER, ViewIds.filter_drawer_title,
				panel.getFilterType().GetTitle(), panel.getFilterType().GetSubtitle(), 1));
		// Same overlay call and flags as the hint and the tutorial.
		HelpOverlay.showHelp(elements, activity, false, false);
	}
}
