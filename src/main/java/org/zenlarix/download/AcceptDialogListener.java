/*
 * Handles the positive button of the slow-internet dialog. It records the user interaction, marks
 * the pre-download checks as passed and shows the success message, then feeds an
 * accepted-slow-internet input back into the controller.
 */
package org.zenlarix.download;

import android.content.DialogInterface;

import org.zenlarix.download.state.PreDownloadCheckState;
import org.zenlarix.download.state.UserInputGivenState;
import org.zenlarix.download.enums.UserInputType;

class AcceptDialogListener implements android.content.DialogInterface.OnClickListener {
    final PreDownloadCheckState  preCheckRequest;
    final DownloadController downloadController;

    AcceptDialogListener(DownloadController downloadControllerArg, PreDownloadCheckState precheck) {
        downloadController = downloadControllerArg;
        preCheckRequest = precheck;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        downloadController.getSettings().addUserInteractionTime();
        downloadController.getSettings().setPreDownloadChecksSuccessful(true);

        // show, that download continues
        downloadController.showPreCheckSuccessful();

        // The context is taken from the pre-check state that raised the dialog. The new input
        // state therefore carries it forward, and the controller reacts by starting the download
        // directly.
        downloadController.submitRequest(new UserInputGivenState(UserInputType.ACCEPTED_SLOWINTERNET_DOWNLOAD, preCheckRequest.getContext()));
    }
}
