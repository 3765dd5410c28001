/*
 * OK button of the update dialog. It runs the completion callback so the flow continues past the
 * notice.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class UpdateDialogOkListener implements DialogInterface.OnClickListener {
    final UpdateDialogRunnable owner;

    UpdateDialogOkListener(UpdateDialogRunnable r) {
        this.owner = r;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.onDone.run();
    }
}
