package org.zenlarix.base.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the web page of one licence or library named on the credits screen with a VIEW intent.
 */
class CreditsLinkListener implements View.OnClickListener {
    final NMBase_CreditsActivity activity;
    private final int linkResId;

    CreditsLinkListener(NMBase_CreditsActivity activity, int linkResId) {
        this.activity = activity;
        this.linkResId = linkResId;
    }

    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The string is read on every click from the activity's resources and must hold a complete
        // URL.
        i.setData(Uri.parse(this.activity.getResources().getString(linkResId)));
        this.activity.startActivity(i);
    }
}
