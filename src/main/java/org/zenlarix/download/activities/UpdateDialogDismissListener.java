/*
 * Runs the owning update dialog's completion callback when a dialog carrying this listener is
 * dismissed, for any reason.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class UpdateDialogDismissListener implements DialogInterface.OnDismissListener {
    final UpdateDialogRunnable owner;

    UpdateDialogDismissListener(UpdateDialogRunnable r) {
        this.owner = r;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.owner.onDone.run();
    }
}
