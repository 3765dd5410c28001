package org.zenlarix.nm_filter.helper;

import java.util.ArrayList;

import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.helper_classes.HelpElement;
import org.zenlarix.nm_support.helper_classes.HelpOverlay;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

/**
 * The first-use tutorial of the visual filter: the pictures are tapped to choose, double tapped
 * to zoom.
 */
public class FilterTutorial {

	public static void show(FilterItem panel, Base_ActionBar_Activity activity) {
		ArrayList elements = new ArrayList();
		// Same anchor as the panel tips, at the drawer title, but with fixed texts: the visual
		// filter subtitle and the double-tap zoom hint.
		elements.add(new HelpElement(HelpElement.HelpType.ARROWTOP_ALIGNCENTER, ViewIds.filter_drawer_title,
				activity.getString(StringResourceIds.nmfilter_visual_sub), activity.getString(StringResourceIds.nmfilter_doubleclick_zoom), 1));
		HelpOverlay.showHelp(elements, activity, false, false);
	}
}
