package org.zenlarix.download.activities;

import android.app.DownloadManager;
import android.database.Cursor;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task that polls DownloadManager for one download id and logs percent progress, cancelling
 * its own timer once the download has succeeded, failed or is gone.
 */
class DownloadProgressLogTask extends TimerTask
{
	final NMDownload_OtherActivity activity;
	
	final long downloadId;
	final Timer timer ;
	
	DownloadProgressLogTask(NMDownload_OtherActivity activity, long downloadId, Timer timer)
	{
		this.activity=activity; this.downloadId=downloadId; this.timer=timer;
	}
	
	@Override
	public void run() 
	{
		DownloadManager.Query q = new DownloadManager.Query();
	    q.setFilterById(downloadId);
	    Cursor cursor = activity.downloadManager.query(q);
	    cursor.moveToFirst();
	    // An unknown or removed id gives an empty cursor: nothing is logged and the timer stops.
	    if(cursor.moveToFirst()) 
	    {
	        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
	        if(status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED){ timer.cancel(); }
	        int totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
	        int downloadedColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
	        long dl_progress = cursor.getLong(downloadedColumn);
	        long dl_total = cursor.getLong(totalColumn);
	        // A total of -1 means the size is not yet known; progress is 0 then instead of a
	        // negative percent.
	        double progress=(dl_total == -1L) ? 0 : ((dl_progress*100.0) / dl_total);         
	        
	        if(dl_total>0) 
	    	{
	    		NMDownload_OtherActivity._logger.info("Progress: " + progress + " - " + dl_progress + " / " + dl_total);
	    	
	       
	    		// An exact 100.0 also stops polling, e.g. 5000 of 5000 bytes gives 100.0.
	    		if(progress==100.0){ timer.cancel(); }
	    	}          
	    }
	    else { timer.cancel(); }
	    cursor.close();
	} 
	
}
