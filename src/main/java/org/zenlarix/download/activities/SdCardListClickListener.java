/*
 * Handles a choice in the storage card list. The last entry reopens the target chooser after a
 * short UI-thread delay; any other entry becomes the download target. For a card, it saves the
 * target folder and compares the card's free space in MB with twice the total pack size. It then
 * either shows a warning or runs PrepareDownloadRunnable at once. The warning's continue button
 * runs the same runnable, so both paths share one start routine.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.LinkedHashSet;

import org.zenlarix.StringResourceIds;
import org.zenlarix.download.env.StorageInfo;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.files.FilePathUtils;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class SdCardListClickListener implements DialogInterface.OnClickListener {
    final NMDownload_MultiplePacksActivity activity;
    final boolean extractFlag;
    final HashMap packMap;
    final LinkedHashSet paths;
    final String[] sdCardLabels;

    SdCardListClickListener(NMDownload_MultiplePacksActivity a, String[] s, LinkedHashSet l, HashMap m, boolean b) {
        this.activity = a;
        this.sdCardLabels = s;
        this.paths = l;
        this.packMap = m;
        this.extractFlag = b;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The final label is treated as an action, not a card. Exceptions from posting it to the
        // UI thread are swallowed.
        if (which == this.sdCardLabels.length - 1) {
            try {
                this.activity.runOnUiThread(new StartButtonPostRunnable(this));
            } catch (Exception e) {
            }
        } else {
            // A path is the label text before its first newline: "/mnt/card\n2 GB free" yields
            // "/mnt/card". A label with no newline makes substring throw. The path is wrapped in a
            // one-element array so the listeners built below can read it.
            String[] targetPath = new String[]{this.sdCardLabels[which].substring(0, this.sdCardLabels[which].indexOf("\n"))};
            NMDownload_MultiplePacksActivity._logger.debug("Clicked: " + which + " - " + targetPath[0]);
            NMDownload_MultiplePacksActivity._logger.info("SetTargetFolder - ShowListDialog - found only multiple cards! download");
            SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(FilePathUtils.joinPath(targetPath[0], SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/"), true);
            ErrorReporter.reportEvent("download_pack_step", "download_pack", "3.5 - ShowListDialog_FromSdCards - Clicked SdCard - " + which + " - " + targetPath[0]);
            Runnable prepareDownloadRunnable = new PrepareDownloadRunnable(this);
            long free = StorageInfo.getAvailableMb(targetPath[0]);
            // Twice the pack size in bytes, converted to MB with integer division. For example,
            // 314572800 bytes of packs times 2 is 629145600, and dividing by 1048576 gives 600.
            long needed = (this.activity.getTotalPackSize() * 2L) / 1048576L;
            NMDownload_MultiplePacksActivity._logger.trace("Free: " + free + " - " + needed);
            // A free value of -1 or less, or any value up to and including the need, shows the
            // warning. Equal values also warn.
            if (free <= -1 || free <= needed) {
                try {
                    AlertDialog.Builder ad = new AlertDialog.Builder(this.activity);
                    ad.setTitle(this.activity.getResources().getString(StringResourceIds.nmdownload_memorywarning_title));
                    ad.setMessage(this.activity.getResources().getString(StringResourceIds.nmdownload_memorywarning_message).replace("XXX", "" + needed));
                    ad.setPositiveButton(this.activity.getString(android.R.string.yes), new ContinueOnLowSpaceListener(this, targetPath, prepareDownloadRunnable));
                    // The No button has no listener, so declining only closes the dialog and
                    // nothing starts.
                    ad.setNegativeButton(this.activity.getString(android.R.string.no), null);
                    ad.show();
                    ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - Show not enough free space warning: " + targetPath[0] + " - Free: " + free + " - Needed: " + needed);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - Cannot show not enough free space warning! Just start: " + targetPath[0]);
                    prepareDownloadRunnable.run();
                }
            } else {
                NMDownload_MultiplePacksActivity._logger.trace("Has enough free space!");
                prepareDownloadRunnable.run();
            }
        }
    }
}
