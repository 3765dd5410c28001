/*
 * Asks for confirmation before starting: shows a Yes/No dialog from resource text, and only Yes,
 * through StartConfirmListener, resets state and starts downloading.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;
import android.view.View;

import org.zenlarix.StringResourceIds;

class StartClickListener implements View.OnClickListener {

    final NMDownload_MultiplePacksActivity_Old activity;

    StartClickListener(NMDownload_MultiplePacksActivity_Old activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        final AlertDialog.Builder aboutDialogBuilder = new AlertDialog.Builder(activity);

        aboutDialogBuilder.setTitle(activity.getResources().getString(StringResourceIds.nmdownload_start));

        aboutDialogBuilder.setMessage(activity.getResources().getString(StringResourceIds.nmdownload_start_txt));

        // A null listener means No just closes the dialog with nothing reset.
        aboutDialogBuilder.setNegativeButton(android.R.string.no, null);
        // The confirm listener gets this object so it can reach the activity.
        aboutDialogBuilder.setPositiveButton(android.R.string.yes, new StartConfirmListener(this));
        aboutDialogBuilder.show();
    }



}
