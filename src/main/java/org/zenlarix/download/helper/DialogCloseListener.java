/*
 * Handles the timeout dialog's button: finishes the extractor's activity and moves its task to the
 * back, reaching the activity through the runnable and its watchdog.
 */
package org.zenlarix.download.helper;

import android.content.DialogInterface;

class DialogCloseListener implements DialogInterface.OnClickListener {
    final TimeoutDialogRunnable owner;

    DialogCloseListener(TimeoutDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.watchdog.extractor.activity.finish();
        owner.watchdog.extractor.activity.moveTaskToBack(true);
    }
}
