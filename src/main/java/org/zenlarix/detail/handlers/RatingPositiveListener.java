/*
 * Handles the rating dialog's "yes" button by opening this app's store details page and then
 * setting the settings store's visible flag.
 */
package org.zenlarix.detail.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import org.zenlarix.nm_settings.SettingsHolder;

class RatingPositiveListener implements DialogInterface.OnClickListener {
    final DetailUi ui;
    final FragmentActivity activity;
    RatingPositiveListener(DetailUi ui, FragmentActivity activity) {
        this.ui = ui; this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        DetailUi._logger.info("Show Url With Package: " + activity.getPackageName());
        // The store link is built from this app's own package name. When no activity can view it,
        // the failure is only logged, and the visible flag is still set to true.
        String url = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        try {
            activity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            DetailUi._logger.info("No activity to show Url: " + url);
        }
        SettingsHolder.getInstance().getSettings().getSettingsStore().setVisible(true);
    }
}
