/*
 * Timer task that, while the dialog still has an activity, posts a LoadingDoneRunnable to that
 * activity's UI thread on each run.
 */
package org.zenlarix.image_advisor.dialog;

import java.util.TimerTask;

class LoadingTimerTask extends TimerTask {

    final LoadingDialogFragment dialog;

    LoadingTimerTask(LoadingDialogFragment dialog) {
        this.dialog = dialog;
    }


    @Override
    public void run() {
        if (this.dialog.getActivity() != null) {
            this.dialog.getActivity().runOnUiThread(new LoadingDoneRunnable(this));
        }
    }
}
