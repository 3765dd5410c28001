/*
 * Handles the bottom Start App button. It reports the event, saves the activity's current quality
 * as chosen in settings, and asks the activity to refresh on the UI thread.
 */
package org.zenlarix.download.activities;

import android.view.View;
import android.view.View.OnClickListener;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class StartAppButtonListener implements OnClickListener {
    final NMDownload_MultiplePacksActivity activity;

    StartAppButtonListener(NMDownload_MultiplePacksActivity activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        ErrorReporter.reportEvent("download_pack_step", "download_pack", "11 - Start App button on bottom clicked");
        // The quality is saved before refreshOnUiThread is called.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.activity.currentQuality);
        this.activity.refreshOnUiThread();
    }
}
