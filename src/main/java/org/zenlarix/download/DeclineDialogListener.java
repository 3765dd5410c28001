/*
 * Handles the negative button of the slow-internet dialog exactly like a dismissal: it records the
 * interaction, marks the checks as failed and submits an unsuccessful result to reach the finished
 * state.
 */
package org.zenlarix.download;

import android.content.DialogInterface;

import org.zenlarix.download.state.DownloadResult;

class DeclineDialogListener implements android.content.DialogInterface.OnClickListener {
    final DownloadController downloadController;

    DeclineDialogListener(DownloadController downloadControllerArg) {
        downloadController = downloadControllerArg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        downloadController.getSettings().addUserInteractionTime();
        downloadController.getSettings().setPreDownloadChecksSuccessful(false);

        downloadController.submitRequest(new DownloadResult(false));
    }
}
