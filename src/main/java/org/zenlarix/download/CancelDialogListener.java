/*
 * Treats dismissing the slow-internet dialog without pressing a button as a refusal: it records
 * the interaction, marks the checks as failed and submits an unsuccessful result, which ends in
 * the finished state.
 */
package org.zenlarix.download;

import android.content.DialogInterface;

import org.zenlarix.download.state.DownloadResult;

class CancelDialogListener implements DialogInterface.OnCancelListener {
    final DownloadController downloadController;

    CancelDialogListener(DownloadController downloadControllerArg) {
        downloadController = downloadControllerArg;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        downloadController.getSettings().addUserInteractionTime();
        downloadController.getSettings().setPreDownloadChecksSuccessful(false);

        downloadController.submitRequest(new DownloadResult(false));
    }
}
