/*
 * When the update dialog is cancelled, for example by the back key, runs its completion callback
 * so the flow continues as after OK.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class UpdateDialogCancelListener implements DialogInterface.OnCancelListener {
    final UpdateDialogRunnable owner;

    UpdateDialogCancelListener(UpdateDialogRunnable r) {
        this.owner = r;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.owner.onDone.run();
    }
}
