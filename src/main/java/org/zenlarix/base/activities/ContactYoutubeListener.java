/*
 * Click handler that reads the contact screen's YouTube link from string resources and opens it
 * through the owning activity with a generic view intent.
 */
package org.zenlarix.base.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.zenlarix.StringResourceIds;

class ContactYoutubeListener implements View.OnClickListener {
    final NMBase_ContactActivity activity;

    ContactYoutubeListener(NMBase_ContactActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String url = this.activity.getResources().getString(StringResourceIds.nmcontact_nmyoutube_link);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Android resolves which app handles the parsed URI. The clicked view is not used.
        i.setData(Uri.parse(url));
        this.activity.startActivity(i);
    }
}
