/*
 * Activity that downloads, extracts and launches content in three tiers: Small, Medium and Large.
 * beginDownload enqueues a DownloadManager request into the settings target folder. A completion
 * receiver and a one-second DownloadPollTask timer drive the next steps, and onDownloadFinished
 * passes the file to startDownload, which runs OpenDownloadedFileTask on a new thread. Tiers are
 * told apart by "_q1.", "_q2." and "_q3." in file names, and checkDownloadStates rebuilds button
 * states from fixed byte sizes on disk. Views, flags, the timer and the instance are static, and
 * UI changes go through getInstance().runOnUiThread, so onCreate must run first.
 */
package org.zenlarix.download.activities;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Timer;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.download.helper.DownloadFileObserver;
import org.zenlarix.download.helper.ZipExtractor;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

/**
 * Covers the deprecated Resources.getColor(int) calls in onResume.
 */
@SuppressWarnings("deprecation")
public class NMDownload_AndroidDownloaderActivity extends Activity {
private static boolean					initialized				= true;
/**
 * Set to true by startDownload and not cleared anywhere in this class.
 */
static boolean							downloadRequested		= false;
/**
 * Public and static so other classes can read it; onStop sets it to true and onResume sets it back
 * to false.
 */
public static boolean isStopped=false;
/**
 * Raw set, created empty in onCreate.
 */
private HashSet downloadsToListen;
private DownloadManager downloadManager;
private TrackedDownloadCompleteReceiver downloadReceiver;
public NMDownload_AndroidDownloaderActivity() {
}

static Logger							_logger					= LogManager.getLogger(NMDownload_AndroidDownloaderActivity.class);
/**
 * Static so that only one timer exists across all instances. startRefreshTimer creates it only
 * when null, and stopRefreshTimer cancels it and resets it to null.
 */
private static Timer					refreshTimer;
/**
 * Set in onCreate; every UI helper posts its runnable to this instance, so helpers act on the most
 * recently created Activity.
 */
private static Activity					_instance;
/**
 * Keyed by download URL; beginDownload checks it before enqueuing, and this class only reads it.
 */
static HashMap<String, Long> activeDownloads = new HashMap<String, Long>();
/**
 * Queried in bindViews only when non-null, with any exception printed and ignored.
 */
private static ZipExtractor downloadHelper;
/**
 * Set to true when beginDownload starts and back to false at the end of onDownloadFinished.
 */
static boolean isDownloading=false;


/**
 * The view fields are static and overwritten by bindViews on every onCreate, so they always point
 * at the latest layout.
 */
static TextView	titleView;
static TextView descriptionView;
static Button						smallDownloadButton;
static Button				 			mediumDownloadButton;
static Button							largeDownloadButton;
static Button				 			smallExtractButton;
static Button 							mediumExtractButton;
static Button							largeExtractButton;
static Button							smallAppStartButton;
static Button							mediumAppStartButton;
static Button							largeAppStartButton;

final String getDownloadUrl(BinaryQuality quality){
	return "";
}

/**
 * Keeps the text after the last '/'; if there is no slash, lastIndexOf gives -1 and substring(0)
 * keeps the whole path. For example "a/b/data_q1.zip" gives "data_q1.zip".
 */
final String getFileName(BinaryQuality quality){
	String path="";
	int pos=path.lastIndexOf("/");
	String filename = path.substring(pos + 1,path.length()).replace("/","");
	return filename;

}

/**
 * Created in onStart and stopped in onStop, so it only watches while the Activity is visible.
 */
private FileObserver fileObserver;
@Override
protected void onStart() {
    super.onStart();
    
    // Watch the app's download directory
    fileObserver = new DownloadFileObserver(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
    fileObserver.startWatching();
}

@Override
protected void onStop() {
    // Stop watching the app's download directory
	fileObserver.stopWatching();

    super.onStop();
    isStopped=true;
}

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The layout must be set before bindViews, because findViewById needs it.
	setContentView(LayoutIds.nmdownload_androiddownload);
	// Set before any UI helper runs, because each helper does nothing while getInstance() is null.
	_instance=this;

	downloadsToListen= new HashSet();
	for (
		Object v : downloadsToListen)
     {
		_logger.trace(  "DownloadsToListen: "+v);
     }
	
	// onCreate runs on the UI thread, where runOnUiThread executes its runnable at once, so these
	// helpers apply their changes before onCreate returns.
	bindViews();
	resetViews();
	setTitleText("Download");
	setDescriptionText("Not started");
	updateContentWeight();
	// Registered on the application context, not the Activity, and unregistered in onDestroy.
	registerDownloadReceiver();
	// Each tier has three buttons (download, extract, app start), and each button's listener
	// receives this Activity.
	smallDownloadButton.setOnClickListener(new SmallClickListener(this));
	mediumDownloadButton.setOnClickListener(new MediumClickListener(this));
	largeDownloadButton.setOnClickListener(new LargeClickListener(this));
	smallExtractButton.setOnClickListener(new DownloadSmallClickListener(this));
	mediumExtractButton.setOnClickListener(new DownloadMediumClickListener(this));
	largeExtractButton.setOnClickListener(new DownloadLargeClickListener(this));
	
	smallAppStartButton.setOnClickListener(new SelectSmallClickListener(this));
	mediumAppStartButton.setOnClickListener(new SelectMediumClickListener(this));
	largeAppStartButton.setOnClickListener(new SelectLargeClickListener(this));
	
	enableSmallButtons();
	enableMediumButtons();
	enableLargeButtons();
	
    // Started last, once views and listeners exist for DownloadPollTask to work with.
    startRefreshTimer();
}

private void bindViews() {
	titleView           = (TextView)     findViewById(ViewIds.nmdownload_android_title);
	descriptionView     = (TextView)     findViewById(ViewIds.nmdownload_android_description);
	smallDownloadButton = (Button) findViewById(ViewIds.nmdownload_android_download_small);
	mediumDownloadButton= (Button)       findViewById(ViewIds.nmdownload_android_download_medium);
	largeDownloadButton = (Button) findViewById(ViewIds.nmdownload_android_download_large);
	smallExtractButton  = (Button)       findViewById(ViewIds.nmdownload_android_extract_small);
	mediumExtractButton = (Button)      findViewById(ViewIds.nmdownload_android_extract_medium);
	largeExtractButton  = (Button)     findViewById(ViewIds.nmdownload_android_extract_large);
	smallAppStartButton  = (Button)     findViewById(ViewIds.nmdownload_android_appstart_small);
	mediumAppStartButton = (Button)      findViewById(ViewIds.nmdownload_android_appstart_medium);
	largeAppStartButton  = (Button)     findViewById(ViewIds.nmdownload_android_appstart_large);
	
	try {
		if (downloadHelper != null) {
			downloadHelper.getQuality();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
		
	
}

/**
 * Logs an error when no instance exists but still returns null, so every caller checks the result.
 */
public static Activity getInstance() {
	if (_instance==null){
		_logger.error( "Instance is NULL!");
	}
	return _instance;
}

/**
 * Pattern shared by the UI helpers below: fetch the instance, post one runnable to the UI thread,
 * and print any exception instead of throwing it. Most callers run off the UI thread, for example
 * from the timer or the receiver.
 */
final void resetViews() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			ButtonDisablerTask th = new ButtonDisablerTask(
					this);
			instance.runOnUiThread(th);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void setTitleText(String text) {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			SetTextRunnable th = new SetTextRunnable(
					this, text);
			instance.runOnUiThread(th);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void setDescriptionText(String text) {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			SetSecondaryTextRunnable th = new SetSecondaryTextRunnable(
					this, text);
			instance.runOnUiThread(th);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
/**
 * Looks up the system service once and caches it in the field.
 */
final DownloadManager getDownloadManager(){
	if (downloadManager == null) {
		downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
	}
	return downloadManager;
}
/**
 * The receiver listens for DownloadManager.ACTION_DOWNLOAD_COMPLETE and is given this Activity.
 */
private void registerDownloadReceiver() {
	  downloadReceiver= new TrackedDownloadCompleteReceiver(this);
	  AppContext.getInstance().registerReceiver(
	            downloadReceiver,
	            new IntentFilter(
	                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

/**
 * Runs in order: labels, then tier buttons, then startDownload. isDownloading is cleared only
 * after startDownload has launched its worker thread.
 */
final void onDownloadFinished(String fileName,String destination) {
	setTitleText("Download Done!");
	setDescriptionText("Download Complete" );
	handleDownloadDone(fileName,destination);
	
	startDownload(fileName,destination);
	isDownloading=false;
}
/**
 * All tiers are re-enabled first, and then the marker in the name picks one tier to mark as
 * extracted. For example "pack_q2.zip" shows Medium. A name with no marker only re-enables the
 * buttons. Because the checks run in order, a name containing both "_q1." and "_q2." counts as
 * Small.
 */
private void handleDownloadDone(String fileName,String destination) {
	
	
	enableSmallButtons();
	enableMediumButtons();
	enableLargeButtons();
	if (fileName.contains("_q1."))  {
	showSmallExtracted();
	}
	else if (fileName.contains("_q2."))  {
		showMediumExtracted();
	}	
	else if (fileName.contains("_q3."))  {
		showLargeExtracted();
	}
	
}
/**
 * The Missing, Ready, Extracted and Failed helpers below each post one runnable for a single tier.
 */
final void showSmallMissing() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			DlSmallLabelTask th = new DlSmallLabelTask(this);
			instance.runOnUiThread(th);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void showMediumMissing() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			SetMediumLabelRunnable sshr = new SetMediumLabelRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void showLargeMissing() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			SetLargeLabelRunnable sshr = new SetLargeLabelRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}

final void showSmallReady() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			SetSmallCompletedLabelRunnable sshr = new SetSmallCompletedLabelRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void showMediumReady() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			SetMediumCompletedLabelRunnable sshr = new SetMediumCompletedLabelRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void showLargeReady() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			SetLargeCompletedLabelRunnable sshr = new SetLargeCompletedLabelRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}


/**
 * Called from handleDownloadDone and from the archive-size check in checkDownloadStates.
 */
private void showSmallExtracted() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			ExtractCompletedRunnable sshr = new ExtractCompletedRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}

private void showMediumExtracted() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			MediumCompletedRunnable sshr = new MediumCompletedRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}

private void showLargeExtracted() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			LargeCompletedRunnable sshr = new LargeCompletedRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
/**
 * Despite the name, "_q3." (Large) is handled here too. The download row of the matching tier is
 * disabled, and then its app-start state is shown.
 */
final void onSmallOrMediumExtracted(String fileName) {

	
	if (fileName.contains("_q1."))  {
		hideSmallDownloadState();
		showSmallAppStart();
		}
		else if (fileName.contains("_q2."))  {
			hideMediumDownloadState();
			showMediumAppStart();
	}	
		else if (fileName.contains("_q3."))  {
			hideLargeDownloadState();
			showLargeAppStart();
	}

}
/**
 * Same tier selection as onSmallOrMediumExtracted, but it shows the extracting state instead.
 */
final void onExtractStarted(String fileName) {

	
	if (fileName.contains("_q1."))  {
		hideSmallDownloadState();
		showSmallExtracting();
		}
		else if (fileName.contains("_q2."))  {
			hideMediumDownloadState();
			showMediumExtracting();
	}	
		else if (fileName.contains("_q3."))  {
			hideLargeDownloadState();
			showLargeExtracting();
	}

}

private void showSmallAppStart() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			ExtSmallLabelTask sshr = new ExtSmallLabelTask(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
private void showMediumAppStart() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			ExtMedLabelTask sshr = new ExtMedLabelTask(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
private void showLargeAppStart() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			ExtLargeLabelTask sshr = new ExtLargeLabelTask(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void showSmallExtracting() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			EnableExtSmallTask sshr = new EnableExtSmallTask(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void showMediumExtracting() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			EnableExtMedTask sshr = new EnableExtMedTask(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void showLargeExtracting() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			EnableExtLargeTask sshr = new EnableExtLargeTask(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}

/**
 * Posts the same runnable as disableSmallButton; the Medium and Large versions below also mirror
 * their disable counterparts.
 */
final void hideSmallDownloadState() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			DisableSmallButtonRunnable sshr = new DisableSmallButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void hideMediumDownloadState() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			DisableMediumButtonRunnable sshr = new DisableMediumButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}

final void hideLargeDownloadState() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			DisableLargeButtonRunnable sshr = new DisableLargeButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}


/**
 * The three hide*ExtractButton helpers are used only when checkDownloadStates finds that a tier's
 * archive is missing or has the wrong size.
 */
private void hideSmallExtractButton() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			DisablePrimaryButtonRunnable sshr = new DisablePrimaryButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
private void hideMediumExtractButton() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			DisableSecondaryButtonRunnable sshr = new DisableSecondaryButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}

private void hideLargeExtractButton() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			DisableTertiaryButtonRunnable sshr = new DisableTertiaryButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
/**
 * The three *AlreadyDownloading helpers are used by beginDownload when the URL is already in
 * activeDownloads.
 */
private void showSmallAlreadyDownloading() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			EnablePrimaryButtonRunnable sshr = new EnablePrimaryButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
private void showMediumAlreadyDownloading() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			MediumAlreadyDownloadingRunnable sshr = new MediumAlreadyDownloadingRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
private void showLargeAlreadyDownloading() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			EnableSecondaryButtonRunnable sshr = new EnableSecondaryButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void enableSmallButtons() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			EnableTertiaryButtonRunnable sshr = new EnableTertiaryButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void enableMediumButtons() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			EnableMediumButtonRunnable sshr = new EnableMediumButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void enableLargeButtons() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			EnableSmallButtonRunnable sshr = new EnableSmallButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
/**
 * Re-enables all three tiers.
 */
final void enableAllButtons() {
	enableSmallButtons();
	enableMediumButtons();
	enableLargeButtons();
}
/**
 * This starts no download itself. It turns the target folder into a path relative to the settings
 * root and passes it, with the tier, to OpenDownloadedFileTask on a new thread. For example, a
 * target of "/x/root/content" with root "/x/root" gives "content". replace removes every
 * occurrence of root + "/", not only a leading one.
 */
final void startDownload(String fileName,String destination) {
	downloadRequested=true;
	resetViews();
	String root="";
	root=SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder().replace(SettingsHolder.getInstance().getSettings().getRoot()+"/","");
	Runnable r = new ExtractDownloadRunnable(
			this, fileName);
	Runnable r2 = new PostDownloadTask(
			this, fileName);
	
	// Medium is the default when the name has no marker.
	BinaryQuality quality=BinaryQuality.Medium;
	if (fileName.contains("_q1.")) {
		quality=BinaryQuality.Small;
	} else if (fileName.contains("_q2.")) {
		quality=BinaryQuality.Medium;

	} else if (fileName.contains("_q3.")) {
		quality=BinaryQuality.Large;

	}  
	if (getInstance()!= null) {
	}
	
	// A plain thread keeps the work off the UI thread; the thread is neither kept nor joined.
	Thread th = new Thread(new OpenDownloadedFileTask(this, root,quality));
	th.start();
}

final void showSmallFailed() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			SmallFailedRunnable sshr = new SmallFailedRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void showMediumFailed() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			MediumFailedRunnable sshr = new MediumFailedRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
final void showLargeFailed() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			LargeFailedRunnable sshr = new LargeFailedRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
private void disableSmallButton() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			DisableSmallButtonRunnable sshr = new DisableSmallButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
private void disableMediumButton() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			DisableMediumButtonRunnable sshr = new DisableMediumButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}

private void disableLargeButton() {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			DisableLargeButtonRunnable sshr = new DisableLargeButtonRunnable(
					this);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}

/**
 * The UI switches to the downloading state and the chosen tier's download button is disabled
 * before the duplicate check. A null quality throws NullPointerException at the switch.
 */
final void beginDownload(BinaryQuality quality) {
		setTitleText("Downloading...");
		isDownloading=true;
		resetViews();

		switch (quality) {
		case Small:

			setDescriptionText("Started Small");
			disableSmallButton();
			break;
		case Medium:

			setDescriptionText("Started Med");
			disableMediumButton();
			break;
		case Large:

			setDescriptionText("Started Large");
			disableLargeButton();
			break;

		}

		String url = getDownloadUrl(quality);
		String fileName = getFileName(quality);
		
		// Destination is the settings target folder plus the file name; the same path is rebuilt
		// in checkDownloadStates, so both must stay in step.
		String destinationFile=SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder() +"/"+ fileName;

		if (activeDownloads.containsKey(url)) {
			setDescriptionText(
					
					"Already downloading: " + url);
			
			switch (quality) {
			case Small:

				showSmallAlreadyDownloading();
				break;
			case Medium:

				showMediumAlreadyDownloading();
				break;
			case Large:

				showLargeAlreadyDownloading();
				break;

			}

		} else {
			// Any existing file at the destination is deleted first, so a leftover file from an
			// earlier attempt stays out of the way of the new request.
			File target = new File(destinationFile);
			if (target.exists()) {
				target.delete();
			}
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.setDestinationUri(Uri.fromFile(new File(destinationFile)));
			request.setTitle(fileName);
			DownloadManager dm=getDownloadManager();
			// Completion is reported later through the ACTION_DOWNLOAD_COMPLETE broadcast to the
			// registered receiver.
			dm.enqueue(request);
		}

}

final void setProgressText(String text,int progress) {

	try {
		Activity instance = getInstance();
		if (instance != null) {
			ProgressLabelTask sshr = new ProgressLabelTask(
					this,text,progress);
			instance.runOnUiThread(sshr);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}

/**
 * The static null check keeps this to a single timer. DownloadPollTask runs at once and then every
 * 1000 ms on the Timer's own background thread; at a fixed rate, late runs are made up in a burst.
 */
public void startRefreshTimer() {
	if (refreshTimer == null) {
		refreshTimer= new Timer();
		refreshTimer.scheduleAtFixedRate(new DownloadPollTask(this), 0, 1000);
	}
}
/**
 * Recursively sums file lengths. A path that is missing or is not a directory gives 0. For
 * example, files of 10 and 20 bytes plus a subfolder holding 5 bytes give 35.
 */
private static long sizeOfDirectory(File root) {
    long size = 0;
    if(root.isDirectory()) {
        File [] fileList = root.listFiles();
        for(int i=0; i<fileList.length; i++) {
            if(fileList[i].isDirectory()) {
                size += sizeOfDirectory(fileList[i]);
            } else {
                size += fileList[i].length();
            }
        }
    }
    return size;
}
/**
 * Exact byte lengths that a tier's downloaded archive must match in checkDownloadStates; a
 * different archive needs new values here. The -1 default stays for any other enum value and never
 * equals a real file length.
 */
final long expectedArchiveSize(BinaryQuality quality) {

	long expectedZipSize=-1;
	switch (quality) {

	case Small:

		expectedZipSize=12079762L;
		break;
	case Medium:

		expectedZipSize=16353825L;
		break;
	case Large:

		expectedZipSize=22317036L;
		break;

	}
	return expectedZipSize;
}
/**
 * Depth-first: children are removed before their parent, because File.delete fails on a directory
 * that is not empty.
 */
final void deleteWithContent(File root) {
	_logger.info( "Delete with Content: " +root.getPath());

		if (root.isDirectory()) {
			for (File child : root.listFiles()) {

		deleteWithContent(child);

		}
		}
		root.delete();

}
/**
 * For each tier, two independent checks run. The content folder ("/1", "/2" or "/3" under the
 * target folder) must total exactly the expected bytes to show app start. The archive must exist
 * with exactly the expected length to show extracted; otherwise the tier is shown as missing. The
 * archive check posts its runnables after the folder check's, so on the UI thread its changes run
 * later.
 */
final void checkDownloadStates() {
	
	for (BinaryQuality v : BinaryQuality.values())
    {
		getDownloadUrl(v);
		String filename = getFileName(v);
		String destinationFile = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder()+"/"+filename;
		// Placeholder that the switch below always replaces for the three tiers.
		String contentPath = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder()+"/2";
		long size=expectedArchiveSize(v);
		
		switch (v) {

		case Small:
			contentPath = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder() + "/1";
			break;
		case Medium:
			contentPath = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder() + "/2";
			break;
		case Large:
			contentPath = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder() + "/3";
			break;
		}
		// Expected total size of the extracted content folder
		long sizeb=0;
		switch (v) {
		case Small:
			sizeb=12184175L;
			break;
		case Medium:
			sizeb=16463397L;
			break;
		case Large:
			sizeb=22431678L;
			break;
	}
		
		// A missing folder sums to 0, and any difference of even one byte takes the wrong-size
		// branch.
		long dirSize=sizeOfDirectory(new File(contentPath));
		if (dirSize==sizeb){
			_logger.trace( "Dir has correct filesize: "+contentPath+" - "+sizeb);
			
			
			switch (v) {
			case Small:
				showSmallAppStart();
				break;
			case Medium:
				showMediumAppStart();
				break;
			case Large:
				showLargeAppStart();
				break;
			}
		} else {
			_logger.trace( "Dir has wrong filesize: "+contentPath+" - " +sizeb+" - "+sizeOfDirectory(new File(contentPath)));
		}
		
		
		File archive=new File(destinationFile);
		
		
		
		
		// A missing file would report length 0 anyway; exists() makes that case explicit.
		if (archive.exists() && archive.length()==size) {
			switch (v) {
			
			case Small:
				showSmallExtracted();
				break;
			case Medium:
				showMediumExtracted();
				break;
			case Large:
				showLargeExtracted();
				break;
		}
			
		} else {
			switch (v) {
			case Small:
				hideSmallExtractButton();
				disableSmallButton();
				showSmallMissing();
				break;
			case Medium:
				hideMediumExtractButton();
				disableMediumButton();
				showMediumMissing();
				break;
			case Large:
				hideLargeExtractButton();
				disableLargeButton();
				showLargeMissing();
				break;
				
			}
		}
	}
}

/**
 * Set to null after cancel because a cancelled Timer can't take new tasks, so startRefreshTimer
 * must build a new one.
 */
public void stopRefreshTimer() {
	if (refreshTimer != null) {
		refreshTimer.cancel();
		refreshTimer = null;
	}
}

/**
 * Unregisters from the same application context used in registerDownloadReceiver. Setting the
 * field to null keeps a second onDestroy from unregistering twice.
 */
@Override
public void onDestroy() {
	super.onDestroy();
	stopRefreshTimer();
	if (downloadReceiver != null) {
		AppContext.getInstance().unregisterReceiver(downloadReceiver);
		downloadReceiver = null;
	}
}


@Override
public void onConfigurationChanged(Configuration newConfig) {
	super.onConfigurationChanged(newConfig);
	updateContentWeight();
}

/**
 * The content area's layout weight is 75 in landscape and 100 otherwise.
 */
private void updateContentWeight() {
	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)findViewById(ViewIds.nmdownload_android_contentbg).getLayoutParams();
	if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
		params.weight = 75;
	} else {
		params.weight = 100;
	}
}
@Override
public void onResume() {
	super.onResume();
	isStopped=false;
	// Colors come from the support module config as resource ids and are resolved on every resume.
	findViewById(ViewIds.nmdownload_android_bg).setBackgroundColor(getResources().getColor(SupportModule.getInstance().getConfig().getBackgroundColor()));
	findViewById(ViewIds.nmdownload_android_contentbg).setBackgroundColor(getResources().getColor(SupportModule.getInstance().getConfig().getContentBackgroundColor()));

	}
}
