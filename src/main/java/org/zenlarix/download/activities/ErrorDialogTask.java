package org.zenlarix.download.activities;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;

/**
 * Shows the download error dialog on the UI thread. Any dialog already open is dismissed first, so
 * only one error dialog is shown at a time.
 */
class ErrorDialogTask implements Runnable {

    final NMDownload_MultiplePacksActivity_Old activity;

    ErrorDialogTask(NMDownload_MultiplePacksActivity_Old activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.errorDialog != null) {
                activity.errorDialog.dismiss();
                activity.errorDialog = null;
                activity.errorDialogBuilder = null;
            }
            activity.errorDialogBuilder = new AlertDialog.Builder(activity);
            activity.errorDialogBuilder.setTitle(activity.getResources().getString(StringResourceIds.nmdownload_state_error));

            String message = activity.getResources().getString(StringResourceIds.nmdownload_state_error_cannotretryanymore);
            // The reason set by the progress tick is appended when it is present.
            if (activity.errorReason != null) {
                message += "\n\n" + activity.errorReason;
            }

            activity.errorDialogBuilder.setMessage(message);

            activity.errorDialogBuilder.setPositiveButton("Retry", new RetryClickListener(this));
            activity.errorDialogBuilder.setOnCancelListener(new DialogCancelListener(this));
            activity.errorDialogBuilder.setNegativeButton(android.R.string.cancel, null);

            activity.errorDialog = activity.errorDialogBuilder.show();
            // Dismissing the dialog by any button or by cancel resets the download state through
            // this listener.
            activity.errorDialog.setOnDismissListener(new DialogDismissListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
