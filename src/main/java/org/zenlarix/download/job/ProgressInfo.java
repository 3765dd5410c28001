/*
 * Holds an immutable snapshot of file and byte progress and formats it as megabyte strings and a
 * whole percentage.
 */
package org.zenlarix.download.job;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.text.DecimalFormat;

public class ProgressInfo {

    private static Logger _logger = LogManager.getLogger(ProgressInfo.class);
	private long bytesDone;
	private long bytesTotal;
	private long filesDone;
	private long filesTotal;

	public ProgressInfo(long files_done, long files_total, long bytes_done, long bytes_total){
		this.filesDone = files_done;
		this.filesTotal = files_total;
		this.bytesDone = bytes_done;
		this.bytesTotal = bytes_total;
	}
	public long getFilesDone(){
		return this.filesDone;
	}
	public long getFilesTotal(){
		return this.filesTotal;
	}
	/**
	 * Uses binary megabytes with two decimals, so 1,572,864 bytes gives "1.50". DecimalFormat
	 * follows the default locale, so the separator may be a comma.
	 */
	public String getBytesDoneMb(){
		return "" +new DecimalFormat("0.00").format(bytesDone / (1024d * 1024d)); 
	}
	public String getBytesTotalMb(){
		return "" +new DecimalFormat("0.00").format(bytesTotal / (1024d * 1024d)); 
	}
	/**
	 * Prefers bytes and falls back to file counts when the byte total is 0. The result is
	 * truncated, so 1 of 3 files gives 33.
	 */
	public int getPercent(){
		if(bytesTotal > 0){
			return (int)(((float)bytesDone / (float)bytesTotal) * 100.0f);
		} else if(filesTotal > 0){
			return (int)(((float)filesDone / (float)filesTotal) * 100.0f);
		} else {
			return 0;
		}
	}
	
    @Override
	public String toString(){
		return "JobProgress: " + this.filesDone + "/" + this.filesTotal + " Files - " + this.bytesDone + "/" + this.bytesTotal + " Bytes";

	}
}
