/*
 * Describes one file to download: its name, an optional size, DownloadItem settings and a retry
 * budget that counts down. The getters log an error for a missing value but still return it, so
 * callers must test the value themselves.
 */
package org.zenlarix.download.job;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_settings.data.db.DownloadItem;

public class DownloadFileEntry {

    private static Logger _logger = LogManager.getLogger(DownloadFileEntry.class);

    private String fileName;
    /**
     * retryCount is initialised from maxRetryCount, so it must stay declared after it. Both start
     * at 3.
     */
    private int maxRetryCount = 3;
    private int retryCount = maxRetryCount;
    private Integer size;
    private DownloadItem settings;

	public DownloadFileEntry(String fileName) {
        this.fileName = fileName;
	}
	/**
	 * settings is dereferenced here, so this constructor needs a non-null DownloadItem.
	 */
	public DownloadFileEntry(String fileName, DownloadItem settings) {
		this.fileName = fileName;
		this.size = settings.getSizeInBytes();
        this.settings = settings;
	}

    public String getFileName() {
        if(this.fileName == null){
            _logger.error("FILENAME of Job is NULL!!!");
        }

        return this.fileName;
    }

    public boolean isSizeSet(){
        return (size != null && size > 0);
    }
    /**
     * May return null or a non-positive value after logging. Call isSizeSet first, because
     * unboxing a null here would throw.
     */
    public Integer getSize(){

        if(this.size == null || size <= 0){
            _logger.error("Size of Job is NULL or 0! Check IsSizeSet() before GetQualityCompression()");
        }
        return size;
    }

    public void resetRetryCount(){
        this.retryCount = maxRetryCount;
    }
    public int getRetryCount(){
        return this.retryCount;
    }
    public int getMaxRetryCount(){
        return this.maxRetryCount;
    }
    /**
     * Starting at 3, canRetry is true for 3, 2 and 1, which allows three retries. Decrementing
     * past 0 goes negative, and canRetry stays false.
     */
    public boolean canRetry(){
        return (retryCount > 0);
    }
    public void decrementRetryCount(){
        this.retryCount = this.retryCount-1;
    }

    public DownloadItem getSettings(){
        if(this.settings == null){
            _logger.error("GetSettings_DownloadItem() returns NULL");
        }
        return this.settings;
    }

    @Override
	public String toString(){
		return "Job - Filename: " + this.fileName + " - Size: " + this.size + " - RetryCount: " + this.retryCount + " - " + this.settings;
	}
}
