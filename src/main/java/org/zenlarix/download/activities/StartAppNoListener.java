/*
 * No-button handler for the success dialog; it does nothing itself, so the app is not launched.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class StartAppNoListener implements DialogInterface.OnClickListener {

    final SuccessDialogRunnable owner;

    StartAppNoListener(SuccessDialogRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }

}
