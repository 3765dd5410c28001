/*
 * Backs the cancel button of the dialog shown after the second storage search. It only reports a
 * failed download event and does nothing further; the dialog closes on its own as an AlertDialog
 * button does.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class SecondTryCancelListener implements DialogInterface.OnClickListener {
    final NMDownload_MultiplePacksActivity activity;

    SecondTryCancelListener(NMDownload_MultiplePacksActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ErrorReporter.reportEvent("download_pack_failed", "download_pack", "2 - After Second Try FetchSdCards - Clicked Cancel!");
    }
}
