/*
 * Handles the bottom Alternative Download button by reporting an analytics event and then opening
 * the FAQ activity from the multiple-packs screen.
 */
package org.zenlarix.download.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class AlternativeDownloadButtonListener implements OnClickListener {
    final NMDownload_MultiplePacksActivity activity;

    AlternativeDownloadButtonListener(NMDownload_MultiplePacksActivity activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        // The event is reported before startActivity, so the click is recorded even if the new
        // activity fails to start.
        ErrorReporter.reportEvent("download_pack_step", "download_pack", "0 - Alternative Download button on bottom clicked");
        this.activity.startActivity(new Intent(this.activity, NMDownload_FaqActivity.class));
    }
}
