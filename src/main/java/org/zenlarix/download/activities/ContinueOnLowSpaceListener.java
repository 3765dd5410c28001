/*
 * Backs the positive button of the low free space warning. When the user chooses to continue
 * anyway, it logs an analytics event naming the chosen path. It then starts download preparation
 * through the runnable it was given.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class ContinueOnLowSpaceListener implements DialogInterface.OnClickListener {
    final SdCardListClickListener owner;
    final Runnable prepareDownloadRunnable;
    /**
     * One-element array holding the chosen storage root; only index 0 is read.
     */
    final String[] targetPath;

    ContinueOnLowSpaceListener(SdCardListClickListener s, String[] a, Runnable r) {
        this.owner = s;
        this.targetPath = a;
        this.prepareDownloadRunnable = r;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - Clicked continue even if not enough free space: " + this.targetPath[0]);
        this.prepareDownloadRunnable.run();
    }
}
