/*
 * Shows the download error dialog in place of any open one. Its text is a fixed error message,
 * followed by lastStatusText when that is set. Retry, cancel and dismissal each call
 * startDefaultDownload through the listener classes, and the cancel and dismiss listeners clear
 * the activity's dialog fields.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;

class ErrorDialogTask implements Runnable {

    final NMDownload_MultiplePacksActivity_Old activity;

    ErrorDialogTask(NMDownload_MultiplePacksActivity_Old activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Only one warning dialog is kept: an open one is dismissed and both fields cleared
            // before a new builder is made.
            if (activity.warningDialog != null) {
                activity.warningDialog.dismiss();
                activity.warningDialog = null;
                activity.warningDialogBuilder = null;
            }
            activity.warningDialogBuilder = new AlertDialog.Builder(activity);
            activity.warningDialogBuilder.setTitle(activity.getResources().getString(StringResourceIds.nmdownload_state_error));

            String message = activity.getResources().getString(StringResourceIds.nmdownload_state_error_cannotretryanymore);
            if (activity.lastStatusText != null) {
                message += "\n\n" + activity.lastStatusText;
            }

            activity.warningDialogBuilder.setMessage(message);

            activity.warningDialogBuilder.setPositiveButton("Retry", new RetryClickListener(this));
            activity.warningDialogBuilder.setOnCancelListener(new DialogCancelListener(this));
            activity.warningDialogBuilder.setNegativeButton(android.R.string.cancel, null);

            activity.warningDialog = activity.warningDialogBuilder.show();
            // The dismiss listener is set on the shown dialog, not the builder. A button press
            // also dismisses an AlertDialog, so this listener runs after Retry and Cancel as well.
            activity.warningDialog.setOnDismissListener(new DialogDismissListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
