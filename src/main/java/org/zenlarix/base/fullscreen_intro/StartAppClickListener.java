/*
 * Ends the tour when the start button is clicked. It records the skip-intro setting, opens the
 * welcome activity and finishes this activity.
 */
package org.zenlarix.base.fullscreen_intro;

import android.content.Intent;
import android.view.View;

import org.zenlarix.base.activities.NMBase_WelcomeActivity;
import org.zenlarix.nm_settings.SettingsHolder;

class StartAppClickListener implements View.OnClickListener {
    final NMBase_FullscreenIntroActivity activity;

    StartAppClickListener(NMBase_FullscreenIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before leaving, so a later onCreate of the intro can skip the tour, depending on the
        // first-start and downloader flags.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setSkipFullscreenIntro();
        final Intent intent = new Intent(activity, NMBase_WelcomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
