/*
 * Runs on the UI thread once per timer tick and applies the shared LoadingDialog state to the
 * visible dialog. When loading is done it shows the done text, dismisses the dialog and cancels
 * its timer task; any pending title text is then shown and cleared.
 */
package org.zenlarix.nm_sightings.dialogs;

import org.zenlarix.StringResourceIds;

class LoadingPollRunnable implements Runnable {
    final LoadingPollTask task;

    LoadingPollRunnable(LoadingPollTask task) {
        this.task = task;
    }

    public void run() {

        if (LoadingDialog.loadingDone) {
            try {
                task.dialog.titleView.setText(task.dialog.getActivity().getResources().getString(StringResourceIds.nmsightings_dialog_done));
            } catch (Exception e) {
            }

            try {
                task.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                task.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (LoadingDialog.pendingMessage != null) {
            try {
                task.dialog.titleView.setText(LoadingDialog.pendingMessage);
                // The message is cleared only after setText succeeds, so a failed update is tried
                // again on the next tick.
                LoadingDialog.pendingMessage = null;
            } catch (Exception e) {
            }
        }
    }
}
