/*
 * Confirm handler of the delete dialog on the old multiple-packs screen, reached through its
 * DeleteClickListener owner. It resets progress and the last status text and removes every job
 * through DownloadJobFactory. Then it deletes each zip file named by the chosen quality's pack map
 * from the target folder. Finally it hides the extract button, blanks status and message, and
 * calls startDownloadFor with the same quality and "Delete".
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

import java.io.File;
import java.util.Set;

import org.zenlarix.download.DownloadJobFactory;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.files.FilePathUtils;

/**
 * Deletes all download jobs and the zip files of the selected quality, then refreshes the UI.
 */
class OldPacksDeleteConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Gives access to the activity through its activity field.
     */
    final DeleteClickListener owner;

    OldPacksDeleteConfirmListener(DeleteClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // isDeleting stays true for the whole deletion and is cleared just before the refresh.
        NMDownload_MultiplePacksActivity_Old.isDeleting = true;
        owner.activity.getPacksScreen().setProgress(0l);
        owner.activity.lastStatusText = null;
        DownloadJobFactory.getInstance().deleteAllDownloads();

        Set<String> keySet;

        switch (owner.activity.quality) {
            case Large:
                keySet = DownloadModule.getInstance().getConfig().getLargePacks().keySet();
                break;
            case Medium:
                keySet = DownloadModule.getInstance().getConfig().getMediumPacks().keySet();
                break;
            case Small:
                keySet = DownloadModule.getInstance().getConfig().getSmallPacks().keySet();
                break;

            // Any unexpected quality falls back to the Medium pack list.
            default:
                keySet = DownloadModule.getInstance().getConfig().getMediumPacks().keySet();
                break;
        }

        for(String key:keySet) {
            // Each pack key is reduced to a file name by fileNameFromUrl and joined with the
            // current target folder, so files in any other folder are not touched.
            String zipPath = FilePathUtils.joinPath(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder(), owner.activity.fileNameFromUrl(key));
            // A missing file only gives false, which is logged; the loop goes on.
            boolean deleted = new File(zipPath).delete();
            NMDownload_MultiplePacksActivity_Old._logger.debug("Deleted ZIP File: " + zipPath + " - " + deleted);
        }

        owner.activity.packsScreen.showExtractButton(false);
        owner.activity.packsScreen.setStatus("");
        owner.activity.packsScreen.setMessage("");
        NMDownload_MultiplePacksActivity_Old.isDeleting = false;
        // Refreshes only after isDeleting is cleared, so the refresh does not see a deletion in
        // progress.
        owner.activity.startDownloadFor(owner.activity.quality, "Delete");


    }



}
