/*
 * Timer task that, while the dialog is attached to an activity, posts a LoadingPollRunnable to
 * that activity's UI thread.
 */
package org.zenlarix.nm_sightings.dialogs;

import java.util.TimerTask;

class LoadingPollTask extends TimerTask {
    final LoadingDialog dialog;

    LoadingPollTask(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {

        if (dialog.getActivity() != null) {
            dialog.getActivity().runOnUiThread(new LoadingPollRunnable(this));
        }
    }
}
