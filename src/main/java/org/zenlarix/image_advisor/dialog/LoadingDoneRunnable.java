/*
 * UI-thread step posted by the loading timer task: once the static done flag is set, it shows the
 * done text, dismisses the dialog and cancels the timer task.
 */
package org.zenlarix.image_advisor.dialog;

import org.zenlarix.StringResourceIds;

// Update the UI
class LoadingDoneRunnable implements Runnable {
    final LoadingTimerTask task;

    LoadingDoneRunnable(LoadingTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Only take action, if the dialog said turn itself off.
            if (LoadingDialogFragment.loadingDone) {
                // Each step has its own try, so a failure such as a missing view does not stop the
                // dismiss and cancel that follow.
                try {
                    this.task.dialog.messageView.setText(this.task.dialog.getResources().getString(StringResourceIds.nmia_dialog_done));
                } catch (Exception ex) {
                    // ignored.
                }
                try {
                    this.task.dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    this.task.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }
}
