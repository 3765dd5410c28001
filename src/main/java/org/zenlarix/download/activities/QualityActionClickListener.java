/*
 * Click handler that calls the activity's prepareAndDownload directly, without the confirmation
 * dialog and state reset that StartClickListener goes through.
 */
package org.zenlarix.download.activities;

import android.view.View;

class QualityActionClickListener implements View.OnClickListener {

    final NMDownload_MultiplePacksActivity_Old activity;

    QualityActionClickListener(NMDownload_MultiplePacksActivity_Old activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.prepareAndDownload();
    }
}
