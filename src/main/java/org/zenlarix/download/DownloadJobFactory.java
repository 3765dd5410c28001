/*
 * Builds download batches from the settings configuration and deletes downloaded files from
 * storage. createJobList checks the target folder and server address, then turns each DownloadItem
 * into a DownloadFileEntry with a relative path built from its object table, quality and object
 * id. deleteAllDownloads and deleteDownloads both remove the contents of a folder named from a
 * base folder plus the chosen quality number, using deleteRecursively. A single instance is
 * created on the first getInstance call.
 */
package org.zenlarix.download;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.download.job.DownloadBatch;
import org.zenlarix.download.job.DownloadFileEntry;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.data.db.DownloadItem;
import org.zenlarix.nm_settings.model.config.SettingsConfig;
import org.zenlarix.nm_support.files.FilePathUtils;

public class DownloadJobFactory {
    private static DownloadJobFactory instance;
    private static Logger _logger = LogManager.getLogger(DownloadJobFactory.class);
    private SQLiteDatabase database;

    public static DownloadJobFactory getInstance() {
        if (instance == null) {
            instance = new DownloadJobFactory();
        }
        return instance;
    }

    private DownloadJobFactory() {

    }


    /**
     * Returns an empty DownloadBatch when the target folder is neither valid nor almost valid, or
     * when no server address is set; an almost valid folder is used as is after a warning.
     */
    public DownloadBatch createJobList(SettingsConfig config) {
        if (!config.hasValidTargetFolder()) {
            _logger.error("Has no valid target folder! " + config.getTargetFolder());
            if (!config.hasAlmostValidTargetFolder()) {
                return new DownloadBatch();
            } else {
                _logger.warn("But has almost valid target folder! " + config.getTargetFolder());
            }

        }
        final String targetFolder = config.getTargetFolder();
        final String serverAdress = config.getServerAddress();

        if (serverAdress == null) {
            _logger.error("ServerAdress isnt set!");
            return new DownloadBatch();
        }

        DownloadBatch jobList = new DownloadBatch(serverAdress, targetFolder);

        final ArrayList<DownloadItem> items = config.getItems();
        for (DownloadItem item : items) {
            // For object table 3, quality 2 and object id 41, the path is joinPathWithNumber("3",
            // 2) joined with "41", so files group by table, then quality, then object.
            final String imageId = "" + item.getObjectTable().GetInt();
            final String imgPath1 = FilePathUtils.joinPathWithNumber(imageId, item.getQuality().GetInt());
            final String storePath = "" + item.getObjectId();
            final String filepath = FilePathUtils.joinPath(imgPath1, storePath);

            final DownloadFileEntry downloadFileEntry = new DownloadFileEntry(filepath, item);
            jobList.add(downloadFileEntry);
        }
        // The deletion flags are copied onto the batch only after all entries are added, and the
        // empty batches returned above never get them.
        jobList.setDeleteOtherDownloads(config.isDeleteOtherDownloads());
        // Never delete local downloads
        jobList.setNeverDeleteLocalDownloads(config.isNeverDeleteLocalDownloads());
        _logger.info("Got already downloaded files: " + jobList
                .getFilesFinished());
        _logger.info("Added paths to JobList: " + jobList.size());
        return jobList;
    }

    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }


    /**
     * Only the stored target folder is processed, and only its subfolder for the chosen quality is
     * emptied; downloads of other qualities stay.
     */
    public void deleteAllDownloads() {
        final ArrayList<String> all_target_folders = new ArrayList<String>();
        all_target_folders.add(SettingsHolder
                .getInstance().getSettings().getSettingsStore().getTargetFolder());
        for (String target_folder : all_target_folders) {
            // delete only for this quality
            final String downloadsFolder = FilePathUtils.joinPathWithNumber(target_folder, SettingsHolder
                    .getInstance().getSettings().getSettingsStore().getChosenQuality().GetInt());

            _logger.warn("DeleteAll_DownloadFiles_FromSdCard_OfChosenQuality: " +
                    downloadsFolder);
            final File file = new File(downloadsFolder);
            // The existence and listing checks only log; the listFiles check below is what skips a
            // missing or unreadable folder.
            if (!file.exists()) {
                _logger.error("Failed to delete files. Folder doesnt exist! " +
                        downloadsFolder);
            }
            if (file.list() == null) {
                _logger.error("Failed to delete files. Folder has no files! " +
                        downloadsFolder);
            }

            final File[] children = new File(downloadsFolder).listFiles();
            if (children == null || children.length == 0) {
                continue;
            }
            // Each child is deleted, but the quality folder itself is kept.
            for (File child : children) {
                _logger.info("Delete Files in: " + child.getPath());
                deleteRecursively(child);
            }
        }
        _logger.debug("Deleted all files!");
    }

    /**
     * Each given id is used as a base folder and combined with the chosen quality, so only that
     * quality's files under each id are removed.
     */
    public void deleteDownloads(final Collection<String> downloadFolderIdsToDelete) {
        final Collection<String> all_target_folders = downloadFolderIdsToDelete;


        for (String target_folder : all_target_folders) {
            // delete only for this quality
            final String downloadsFolder =
                    FilePathUtils.joinPathWithNumber(target_folder, SettingsHolder
                            .getInstance().getSettings().getSettingsStore().getChosenQuality().GetInt());

            _logger.warn("DeleteAll_DownloadFiles_FromSdCard_OfChosenQuality: " +
                    downloadsFolder);
            final File file = new File(downloadsFolder);
            if (!file.exists()) {
                _logger.error("Failed to delete files. Folder doesnt exist! " +
                        downloadsFolder);
            }
            if (file.list() == null) {
                _logger.error("Failed to delete files. Folder has no files! " +
                        downloadsFolder);
            }

            final File[] children = new File(downloadsFolder).listFiles();
            if (children == null || children.length == 0) {
                continue;
            }
            for (File child : children) {
                _logger.info("Delete Files in: " + child.getPath());
                deleteRecursively(child);
            }
        }
        _logger.debug("Deleted all files!");
    }

    /*
    * If target is directory go through its entries and delete each entry
    * Only when all entries have been done can we delete the directory itself
    * */
    private void deleteRecursively(File target) {
        // If listFiles returns null the children are skipped and the delete below fails on a
        // non-empty directory; delete results are not checked.
        if (target.isDirectory()) {
            File[] entries = target.listFiles();
            if (entries != null) {
                for (File entry : entries) {
                    deleteRecursively(entry);
                    entry.delete();
                }
            }
        }

        target.delete();
    }

}
