/*
 * Shows the welcome screen's help over the home button, with a tap-to-open-menu arrow and a
 * swipe-from-left hint. It then records in the settings store that this help was seen, keyed by
 * NMBase_WelcomeActivity.
 */
package org.zenlarix.base.activities;

import java.util.ArrayList;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.helper_classes.HelpElement;
import org.zenlarix.nm_support.helper_classes.HelpOverlay;

class WelcomeHelpRunnable implements Runnable {
    final NMBase_WelcomeActivity activity;

    WelcomeHelpRunnable(NMBase_WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HelpElement tapHelper = new HelpElement(
                HelpElement.HelpType.ARROWTOP_ALIGNLEFT,
                android.R.id.home,
                activity.getResources().getString(StringResourceIds.nmquiz_mainmenu),
                activity.getResources().getString(StringResourceIds.nm_click_to_open_menu),
                2);
        HelpElement swipeHelper = new HelpElement(
                HelpElement.HelpType.SWIPE_FROM_LEFT,
                android.R.id.home,
                activity.getResources().getString(StringResourceIds.nmquiz_mainmenu),
                activity.getResources().getString(StringResourceIds.nm_swipefromleft_menu),
                3);
        ArrayList<HelpElement> help = new ArrayList<>();
        help.add(tapHelper);
        help.add(swipeHelper);
        // Both elements point at android.R.id.home and share the main-menu title, differing only
        // in type, text and their last number.
        HelpOverlay.showHelp(help, activity, false, true);

        // Recorded only after showHelp returns.
        SettingsHolder.getInstance().getSettings().getSettingsStore().markInitialHelpSeen(NMBase_WelcomeActivity.class);

    }
}
