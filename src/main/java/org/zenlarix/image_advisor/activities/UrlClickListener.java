/*
 * Click handler that opens a stored URL with an ACTION_VIEW intent through the given activity, and
 * on any failure shows a short toast and hides the button it belongs to.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;

class UrlClickListener implements View.OnClickListener {
    final PropertyListActivity activity;
    final String url;
    final Button button;

    UrlClickListener(PropertyListActivity activity, String url, Button button) {
        this.activity = activity;
        this.url = url;
        this.button = button;
    }

    // onClick event.  Opens the URL; hides the button if it cannot be handled.
    @Override
    public void onClick(View v) {
        NMIA_BaseLeftMenuActionbarActivity._logger.info("TryToShow: " + url);
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            // Throws when no installed app can handle the URI; the catch then hides the button so
            // it cannot be tapped again.
            this.activity.startActivity(browserIntent);
        } catch (Exception ex) {
            Toast.makeText(activity, "Cannot handle URL!", Toast.LENGTH_SHORT).show();
            button.setVisibility(View.GONE);
        }
    }
}
