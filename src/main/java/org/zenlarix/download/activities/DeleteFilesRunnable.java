/*
 * Removes one quality's files from every storage folder the activity reports, on the thread
 * started by DeleteConfirmListener. It clears the current job path, saves the quality as chosen
 * and has the job factory delete downloads. It then deletes each known pack ZIP of that quality by
 * name, and then other plain files found directly in each folder. If a leftover delete fails, it
 * posts DeleteErrorDialogRunnable to the UI thread to end the flow; otherwise it rechecks here and
 * clears isStopping.
 */
package org.zenlarix.download.activities;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.zenlarix.download.DownloadJobFactory;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.files.FilePathUtils;

class DeleteFilesRunnable implements Runnable {
    final DeleteConfirmListener confirmListener;

    DeleteFilesRunnable(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void run() {
        // Raised again on this thread. It stays raised until the end of this method or until the
        // error dialog's listeners clear it.
        NMDownload_MultiplePacksActivity.isStopping = true;
        // The job path is cleared before any downloads are deleted.
        this.confirmListener.dialogRunnable.listener.activity.currentJobPath = null;
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.confirmListener.dialogRunnable.listener.quality);
        HashSet<String> folders = this.confirmListener.dialogRunnable.listener.activity.getSdCardPaths();
        DownloadJobFactory.getInstance().deleteDownloads(folders);
        // Pack names come from the config map for the quality. The set keeps each name only once.
        Set<String> packNames = new HashSet();
        switch (this.confirmListener.dialogRunnable.listener.quality) {
            case Small:
                packNames.addAll(DownloadModule.getInstance().getConfig().getSmallPacks().keySet());
                break;
            case Medium:
                packNames.addAll(DownloadModule.getInstance().getConfig().getMediumPacks().keySet());
                break;
            case Large:
                packNames.addAll(DownloadModule.getInstance().getConfig().getLargePacks().keySet());
                break;
            // Any quality outside the three cases falls back to the Medium pack list.
            default:
                packNames.addAll(DownloadModule.getInstance().getConfig().getMediumPacks().keySet());
                break;
        }
        // Becomes true only when deleting a leftover file in the folder scan fails. Failed deletes
        // of the named pack ZIPs above do not set it.
        boolean fileExists = false;
        Iterator folderIterator = folders.iterator();
        // Walks each folder in turn and breaks once the iterator is exhausted.
        while (true) {
            if (!folderIterator.hasNext()) {
                break;
            }
            String sdCard = (String) folderIterator.next();
            Iterator packIterator = packNames.iterator();
            while (packIterator.hasNext()) {
                String packName = (String) packIterator.next();
                // The activity turns the pack name into a file name, which is joined onto the
                // folder path.
                String name = this.confirmListener.dialogRunnable.listener.activity.getFileName(packName);
                String filepath = FilePathUtils.joinPath(sdCard, name);
                File f = new File(filepath);
                // Missing files are skipped, and a failed delete here is only logged.
                if (f.exists()) {
                    boolean deleted = f.delete();
                    NMDownload_MultiplePacksActivity._logger.debug("Deleted ZIP File: " + filepath + " - " + deleted);
                }
            }
            // listFiles returns null when the folder does not exist or cannot be read, and such
            // folders are skipped.
            File[] files = new File(sdCard).listFiles();
            if (files != null) {
                File[] fileArray = files;
                int fileCount = fileArray.length;
                for (int index = 0; index < fileCount; index++) {
                    File f2 = fileArray[index];
                    boolean deleted2;
                    // Names containing "_q", the quality number and "_" are deleted; for example,
                    // quality number 2 matches any name with "_q2_". A successful delete moves on
                    // to the next entry. A failed one is logged and sets fileExists.
                    if (f2.getName().contains("_q" + this.confirmListener.dialogRunnable.listener.quality.GetInt() + "_")) {
                        deleted2 = f2.delete();
                        if (!deleted2) {
                            NMDownload_MultiplePacksActivity._logger.debug("Deleted left ZIP File: " + f2.getName() + " - " + deleted2);
                        } else {
                            continue;
                        }
                    } else if (f2.isFile()) {
                        deleted2 = f2.delete();
                        if (!deleted2) {
                            NMDownload_MultiplePacksActivity._logger.debug("Deleted left Other File: " + f2.getName() + " - " + deleted2);
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    fileExists = true;
                }
                continue;
            }
        }
        if (fileExists) {
            NMDownload_MultiplePacksActivity._logger.warn("User has left files after delete!");
            // The dialog must be built on the UI thread. This thread returns without clearing
            // isStopping, which the dialog's listeners clear.
            this.confirmListener.dialogRunnable.listener.activity.runOnUiThread(new DeleteErrorDialogRunnable(this));
            return;
        }
        NMDownload_MultiplePacksActivity._logger.warn("CheckStatus Now after deleting");
        // This recheck runs on this background thread, not on the UI thread.
        this.confirmListener.dialogRunnable.listener.activity.checkDownloadStateFor(false, this.confirmListener.dialogRunnable.listener.quality, false, null, true);
        NMDownload_MultiplePacksActivity.isStopping = false;
    }
}
