/*
 * Holds a batch of file entries as a list, together with the source and target folders, counters
 * for finished files and bytes, and deletion options. Because the class is itself an ArrayList,
 * the pre-download checks iterate it directly. The counters change only through their setters.
 */
package org.zenlarix.download.job;

import java.util.ArrayList;

public class DownloadBatch extends ArrayList<DownloadFileEntry> {
	
	private long filesFinished = 0;
	private long bytesFinished = 0;
    private String to;
    private String from;

    public DownloadBatch() {
        super();
    }

    /**
     * The no-argument constructor leaves both folders null, and checkFolders then fails such a
     * batch.
     */
    public DownloadBatch(String from, String to){
        super();
        this.to = to;
        this.from = from;
    }

    public void setFilesFinished(long filesFinished){
		this.filesFinished = filesFinished;
	}
	public long getFilesFinished(){
		return this.filesFinished;
	}
	
	public void setBytesFinished(long bytesFinished){
		this.bytesFinished = bytesFinished;
	}
	public long getBytesFinished(){
		return this.bytesFinished;
	}

    /**
     * These deletion options are set per batch and are only written in this class.
     */
    private boolean deleteOtherDownloads;
    private boolean neverDeleteLocalDownloads;

    public void setDeleteOtherDownloads(boolean deleteOtherDownloads) {
        this.deleteOtherDownloads = deleteOtherDownloads;
    }

    public void setNeverDeleteLocalDownloads(boolean neverDeleteLocalDownloads) {
        this.neverDeleteLocalDownloads = neverDeleteLocalDownloads;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    @Override
    public String toString(){
        return "JobList - From: " + this.from + " - To: " + this.to + " - Count: " + this.size();
    }

	/**
	 * Uses the same rule as the free-space check, so entries without a positive size add 0.
	 */
	public long getTotalSize() {
        long sum = 0;
		for (DownloadFileEntry job : this) {
            if(job.isSizeSet()) {
                sum += job.getSize();
            }
        }

		return sum;
	}

    /**
     * Restores every entry to its full retry budget, for example before the batch runs again.
     */
    public void resetRetryCounts(){
        for (DownloadFileEntry job : this) {
            job.resetRetryCount();
        }
    }
}
