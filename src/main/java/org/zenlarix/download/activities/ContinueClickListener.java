/*
 * Button click handler that forwards straight to the activity's launchNextActivity, with no
 * confirmation or state change first.
 */
package org.zenlarix.download.activities;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {

    final NMDownload_MultiplePacksActivity_Old activity;

    ContinueClickListener(NMDownload_MultiplePacksActivity_Old activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.launchNextActivity();
    }
}
