/*
 * OK handler for the failure dialog; it does nothing itself, so pressing OK just closes the
 * dialog.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class FailureOkListener implements DialogInterface.OnClickListener {

    final FailureDialogRunnable owner;

    FailureOkListener(FailureDialogRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
