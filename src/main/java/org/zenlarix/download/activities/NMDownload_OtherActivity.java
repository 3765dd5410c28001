/*
 * Screen that times batches of downloads run through the system DownloadManager. queueDownload
 * turns file names under baseUrl into requests kept in a list; startParallel enqueues every
 * request at once, while startSequential and startNextSequential each enqueue the head of the
 * list, start polling its progress with a timer and remove it. logTimings then reports start,
 * first-enqueue and stop times. createDownloadQueue separately builds a DownloadBatch of numbered
 * entries under external storage.
 */
package org.zenlarix.download.activities;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.download.job.DownloadBatch;
import org.zenlarix.download.job.DownloadFileEntry;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class NMDownload_OtherActivity extends Activity {

	static Logger _logger = LogManager.getLogger(NMDownload_OtherActivity.class); 
	DownloadManager downloadManager;
	 /**
	  * Set by startParallel and startSequential; logTimings measures from here.
	  */
	 Date startTime;
	 private Date stopTime;
	/**
	 * Set right after enqueuing returns, not when a file finishes, so "initializing" time covers
	 * only the enqueue calls.
	 */
	Date firstFileTime;

	/**
	 * Loop index of createDownloadQueue; after that loop it equals maxDownloads.
	 */
	int count = 0;
	int maxDownloads = 100;

	/**
	 * onDestroy unregisters this receiver, so it must be registered before the activity is
	 * destroyed; Android throws IllegalArgumentException for an unregistered receiver.
	 */
	BroadcastReceiver completeReceiver = new ParallelDownloadReceiver(this);

	BroadcastReceiver otherReceiver = new SequentialDownloadReceiver(this);

	/**
	 * Pending requests filled by queueDownload; the sequential methods consume it from the head,
	 * while startParallel leaves it unchanged.
	 */
	ArrayList<DownloadManager.Request> requests = new ArrayList<DownloadManager.Request>();
	private String baseUrl = "http://files.example/android/Tests/multiple/c/";

	/**
	 * Needs startTime and firstFileTime set by a start method first; stopTime is taken at the
	 * moment of this call.
	 */
	public void logTimings() {
		stopTime = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy - HH.mm.ss");
		_logger.info("STARTED: " +  sdf.format(startTime));
		_logger.info("STOPPED: " +  sdf.format(stopTime));
		_logger.info("DownloadedFirstFile: " +  sdf.format(firstFileTime));
		// E.g. a start at 10:00:00 and a stop at 10:01:05 log "Took: 65 Seconds".
		_logger.info("Took: " + elapsed(startTime,  stopTime, TimeUnit.SECONDS) + " Seconds");
		_logger.info("Took for Initializing: " + elapsed(startTime,  firstFileTime, TimeUnit.SECONDS) + " Seconds");
		
		Log.w("log_tag", "STARTED: " +  sdf.format(startTime));
		Log.w("log_tag", "STOPPED: " +  sdf.format(stopTime));
		Log.w("log_tag", "DownloadedFirstFile: " +  sdf.format(firstFileTime));
		Log.w("log_tag", "Took: " + elapsed(startTime,  stopTime, TimeUnit.SECONDS) + " Seconds");
		Log.w("log_tag", "Took for Initializing: " + elapsed(startTime,  firstFileTime, TimeUnit.SECONDS) + " Seconds");
	}
	
	/**
	 * TimeUnit.convert truncates, so 2500 ms gives 2 seconds; if to lies before from the result is
	 * negative.
	 */
	public static long elapsed(Date from, Date to, TimeUnit unit) {
	    return unit.convert(to.getTime() - from.getTime(), TimeUnit.MILLISECONDS);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(completeReceiver);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.nmdownload_other);
		downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		
		// The three buttons pick parallel, sequential or regular download through their own
		// listeners.
		findViewById(ViewIds.nmdownload_startDownloadManager_parallel)
				.setOnClickListener(new StartSimpleDownloadClickListener(this));

		findViewById(ViewIds.nmdownload_startDownloadManager_sequential)
				.setOnClickListener(new StartSequentialDownloadClickListener(this));

		findViewById(ViewIds.nmdownload_startRegular).setOnClickListener(new StartRegularDownloadClickListener(this));

	}

	/**
	 * Creates DMTestNormal under external storage if missing, then adds maxDownloads entries named
	 * by number.
	 */
	public DownloadBatch createDownloadQueue() {
		String where = Environment.getExternalStorageDirectory() + "/DMTestNormal";
		File newFile = new File(where);
		if (!newFile.exists()) {
			newFile.mkdirs();
		}
		DownloadBatch tll = new DownloadBatch(baseUrl, where);

		for (count = 0; count < maxDownloads; count++) {
			// count + 1 is added as a number before the empty string turns it into text, so names
			// run "1" to "100", not "01".
			tll.add(new DownloadFileEntry(count + 1 + ""));
		}

		return tll;
	}

	/**
	 * The list is not cleared, so a second call enqueues the same requests again.
	 */
	public void startParallel() {
		 startTime = new Date();
		for (DownloadManager.Request req : requests) {
			downloadManager.enqueue(req);
		}
		firstFileTime = new Date();
	}

	public void startSequential() {
		startTime = new Date();
		 // A null head is treated like an empty list: nothing is enqueued and only a warning is
		 // logged.
		 if(!requests.isEmpty() && requests.get(0)!= null) {
			 _logger.trace("StartedSequential " + requests.size());
			 long res = downloadManager.enqueue(requests.get(0));
			 // Polling starts with the id DownloadManager returns, before the request leaves the
			 // list.
			 pollDownloadProgress(res);
			 requests.remove(0); 	 
		 }else {
			 _logger.warn("No Requests inside!");
		 }
		 
		 // Set even when nothing was enqueued.
		 firstFileTime = new Date();
	}
	
	/**
	 * Same as startSequential but leaves startTime alone, so the timing spans the whole chain.
	 */
	public void startNextSequential() {
		 if(!requests.isEmpty() && requests.get(0)!= null) {
			 _logger.trace("NextSequential " + requests.size());
			 long res = downloadManager.enqueue(requests.get(0));
			 pollDownloadProgress(res);
			 requests.remove(0);
		 }else {
			 _logger.warn("No Requests inside!");
		 }	
	}
	
	
	/**
	 * Each call creates a new Timer, which runs on its own background thread, and gives it to the
	 * task; the task runs at once and then every 10 ms.
	 */
	public void pollDownloadProgress(long downloadId) {
		Timer timer = new Timer();
		
		timer.schedule(new DownloadProgressLogTask(this, downloadId, timer), 0, 10);
	}
	

	public void queueDownload(String s) {

		// Only spaces are escaped; e.g. "a b.zip" gives baseUrl + "a%20b.zip", while other special
		// characters pass through as they are.
		String fileUrl = baseUrl + s.replace(" ", "%20");
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
		String pathDir = "/DMTest";

		File newFile = Environment.getExternalStoragePublicDirectory(pathDir);
		if (!newFile.exists()) {
			newFile.mkdirs();
		}
		File sdFile = new File(newFile, s);
		if (sdFile.exists()) {
			// Any earlier copy with the same name is removed before the request is queued.
			sdFile.delete();
		}
		// Downloads may use Wi-Fi or mobile data but not roaming; title and description show the
		// file name.
		request.setDestinationInExternalPublicDir(pathDir, s).setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false).setTitle("DL: " + s)
				.setDescription("DESC: " + s);

		requests.add(request);


	}
}
