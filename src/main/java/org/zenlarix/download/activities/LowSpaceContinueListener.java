/*
 * Backs the continue button of a low free space warning. It reports the chosen path as an
 * analytics step, then runs the download preparation runnable it was given.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class LowSpaceContinueListener implements DialogInterface.OnClickListener {
    final NMDownload_MultiplePacksActivity activity;
    final Runnable prepareDownloadRunnable;
    /**
     * One-element array whose index 0 is the selected storage path.
     */
    final String[] targetPath;

    LowSpaceContinueListener(NMDownload_MultiplePacksActivity a, String[] s, Runnable r) {
        this.activity = a;
        this.targetPath = s;
        this.prepareDownloadRunnable = r;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - Clicked continue even if not enough free space: " + this.targetPath[0]);
        this.prepareDownloadRunnable.run();
    }
}
