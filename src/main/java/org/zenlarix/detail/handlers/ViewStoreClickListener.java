/*
 * Opens the store details page of the app whose id comes from the settings; the empty state's buy
 * button uses it in the FREE app mode.
 */
package org.zenlarix.detail.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.zenlarix.nm_settings.SettingsHolder;

class ViewStoreClickListener implements View.OnClickListener {
    final DetailUi ui;
    final Context context;
    ViewStoreClickListener(DetailUi ui, Context context) {
        this.ui = ui; this.context = context;
    }
    @Override
    public void onClick(View v) {
        // Builds the same link and handles failure the same way as StoreClickListener: it uses the
        // configured store app id, and a missing viewer is only logged.
        String url = "https://play.google.com/store/apps/details?id=" + SettingsHolder.getInstance().getSettings().getStoreAppId();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            DetailUi._logger.info("No activity to show Url: " + url);
        }
    }
}
