/*
 * Yes-handler of the start dialog: it marks a restart, forgets the last status text and check
 * date, zeroes progress and disables the controls before prepareAndDownload runs.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class StartConfirmListener implements DialogInterface.OnClickListener {

    final StartClickListener parent;

    StartConfirmListener(StartClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        NMDownload_MultiplePacksActivity_Old.shouldRestart = true;
        parent.activity.lastStatusText = null;
        NMDownload_MultiplePacksActivity_Old.lastCheckDate = null;
        parent.activity.getPacksScreen().setProgress(0l);
        parent.activity.packsScreen.setBusy(false);
        // Controls are disabled before the download begins, so they cannot be used while it
        // starts.
        parent.activity.packsScreen.disableControls();
        parent.activity.prepareAndDownload();
    }



}
