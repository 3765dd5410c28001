/*
 * Handles a choice in the list of folders that already hold downloaded files. The last entry
 * reopens the target chooser after a short delay. Any other entry becomes the extraction target:
 * it is saved, joined with the download folder, as the target folder. Decompression then starts at
 * the activity's current quality with no download step.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.LinkedHashSet;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.files.FilePathUtils;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class SelectExistingFolderListener implements DialogInterface.OnClickListener {
    final NMDownload_MultiplePacksActivity activity;
    final boolean extractFlag;
    final HashMap packMap;
    final LinkedHashSet paths;
    final String[] targetFolders;

    SelectExistingFolderListener(NMDownload_MultiplePacksActivity a, String[] s, LinkedHashSet l, HashMap m, boolean b) {
        this.activity = a;
        this.targetFolders = s;
        this.paths = l;
        this.packMap = m;
        this.extractFlag = b;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The final entry is an action, not a folder. Exceptions from posting it to the UI thread
        // are swallowed.
        if (which == this.targetFolders.length - 1) {
            try {
                this.activity.runOnUiThread(new SelectExistingPostRunnable(this));
            } catch (Exception e) {
            }
        } else {
            // The folder path is the label text before its first newline. A label without a
            // newline makes substring throw.
            String[] targetPath = new String[]{this.targetFolders[which].substring(0, this.targetFolders[which].indexOf("\n"))};
            NMDownload_MultiplePacksActivity._logger.info("SetTargetFolder - Selected existing basefile folder");
            SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(FilePathUtils.joinPath(targetPath[0], SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/"), true);
            NMDownload_MultiplePacksActivity._logger.debug("Clicked: " + which + " - " + this.targetFolders[which]);
            ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - ShowListDialog_FromSdCards - ForExtracting - Choosed " + this.targetFolders[which] + " for extracting");
            // Decompression starts straight away; this path makes no free space check.
            this.activity.startDecompress(this.activity.currentQuality);
        }
    }
}
