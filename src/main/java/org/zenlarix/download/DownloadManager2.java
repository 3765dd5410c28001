package org.zenlarix.download;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.download.helper.DownloadHelper;
import org.zenlarix.download.job.DownloadBatch;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.events.DownloadPublisher;
import org.zenlarix.nm_settings.events.QualityPublisher;
import org.zenlarix.nm_settings.model.config.SettingsConfig;
import org.zenlarix.nm_support.app.AppContext;

/**
 * Holds download settings and bookkeeping maps, and builds the job list from settings only when
 * first asked.
 */
public class DownloadManager2 {
    private static Logger _logger = LogManager.getLogger(DownloadManager2.class);
    private final SQLiteDatabase database;
    private HashMap alreadyDownloaded;
    private HashMap failedFiles;
    private HashMap pendingFiles;
    private DownloadBatch jobList;
    private int readTimeout;
    private int connectTimeout;
    private int retryLimit;
    private int bufferSize;
    private int chunkSize;
    private Class targetClass;
    private DownloadHelper helper;
    private String basePath;
    private String secondaryPath;
    private String fileSuffix;
    private Runnable onFolderChange;
    private Runnable onQualityChange;

    public DownloadManager2(SQLiteDatabase database, int connectTimeout, int readTimeout,
                            int retryLimit, int bufferSize, int chunkSize, HashMap alreadyDownloaded,
                            HashMap failedFiles, HashMap pendingFiles, Class targetClass,
                            DownloadHelper helper, String basePath, String secondaryPath,
                            String fileSuffix) {
        this.database = database;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
        this.retryLimit = retryLimit;
        this.bufferSize = bufferSize;
        this.chunkSize = chunkSize;
        this.targetClass = targetClass;
        this.helper = helper;
        this.alreadyDownloaded = alreadyDownloaded;
        this.failedFiles = failedFiles;
        this.pendingFiles = pendingFiles;
        this.basePath = basePath;
        this.secondaryPath = secondaryPath;
        this.fileSuffix = fileSuffix;

        // Both runnables only drop the cached job list, so a quality or download-setting change
        // makes the next getJobList rebuild it. The manager stays subscribed as long as the
        // publishers hold these runnables.
        onFolderChange = new JobListResetRunnable(this);
        QualityPublisher.getInstance().subscribe(onFolderChange);
        onQualityChange = new JobListClearRunnable(this);
        DownloadPublisher.getInstance().subscribe(onQualityChange);
    }

    public DownloadHelper getHelper() {
        return helper;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public String getBasePath() {
        return basePath;
    }

    public String getSecondaryPath() {
        return secondaryPath;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public void setSecondaryPath(String secondaryPath) {
        this.secondaryPath = secondaryPath;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public HashMap getAlreadyDownloaded() {
        return alreadyDownloaded;
    }

    public HashMap getFailedFiles() {
        return failedFiles;
    }

    public HashMap getPendingFiles() {
        return pendingFiles;
    }

    public void clearJobList() {
        jobList = null;
    }

    /**
     * An empty batch is cached like any other and is not rebuilt until clearJobList runs.
     */
    public DownloadBatch getJobList() {
        if (jobList == null) {
            final SettingsConfig conf =
                    SettingsHolder.getInstance().getSettings().getConfig();
            final DownloadBatch result =
                    DownloadJobFactory
                            .getInstance()
                            .createJobList(conf);
            if (result.size() == 0) {
                _logger.warn("JobList is Empty!");
            }


            jobList = result;

        }
        return jobList;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public int getChunkSize() {
        return chunkSize;
    }


    /**
     * Free bytes divided by 1024 * 1024 and cut to an int, so 5,000,000 bytes gives 4 MB.
     */
    public int getFreeSpaceMbPrimary() {
        final int freeSpace =
                (int) (AppContext.getInstance()
                        .getAvailableBytes(SettingsHolder.getInstance().getSettings().getStorageLocation(), 1)
                        / (1024 * 1024));
        return freeSpace;
    }


    public int getFreeSpaceMbSecondary() {
        final int freeSpace = (int) (AppContext.getInstance()
                .getAvailableBytes(SettingsHolder.getInstance().getSettings().getStorageLocation(), 2)
                / (1024 * 1024));

        return freeSpace;
    }

    public int getFreeSpaceMbTertiary() {
        final int freeSpace = (int) (AppContext.getInstance()
                .getAvailableBytes(SettingsHolder.getInstance().getSettings().getStorageLocation(), 3)
                / (1024 * 1024));

        return freeSpace;
    }


    public void setAlreadyDownloaded(HashMap alreadyDownloaded) {
        this.alreadyDownloaded = alreadyDownloaded;
    }


    public void setFailedFiles(HashMap failedFiles) {
        this.failedFiles = failedFiles;
    }


    public void setPendingFiles(HashMap pendingFiles) {
        this.pendingFiles = pendingFiles;
    }


}
