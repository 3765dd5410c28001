/*
 * Yes-button handler for the success dialog; it reaches the activity through the success runnable
 * and its handler and launches the next activity.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class StartAppYesListener implements DialogInterface.OnClickListener {

    final SuccessDialogRunnable owner;

    StartAppYesListener(SuccessDialogRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        owner.owner.activity.launchNextActivity();

    }

}
