/*
 * Runs the screen that downloads and extracts content packs in three qualities, using config maps
 * from pack URL to expected byte size. checkCurrentJobs compares the app folders on each storage
 * with those sizes and returns the packs still missing, or null when the current quality is
 * already complete. A start goes through fetchSdCardsAndShow and showTargetDialog to choose a
 * target folder, and then to startNextJob, which queues the first missing pack with Android's
 * DownloadManager and stores the download id in shared preferences. Completion broadcasts reach a
 * DownloadCompleteReceiver, and onDownloadSuccessful hands over to startDecompress, which runs a
 * DecompressTask on its own thread. Static flags such as isDownloading and isExtracting outlive
 * single instances of the screen and gate reporting, dialogs and back navigation.
 */
package org.zenlarix.download.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.download.env.StorageInfo;
import org.zenlarix.download.statistics.DownloadTask;
import org.zenlarix.download.statistics.ExtractionTask;
import org.zenlarix.download.helper.ZipExtractor;
import org.zenlarix.download.helper.DownloadViewHelper;
import org.zenlarix.download.helper.StoragePathUtil;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.files.FilePathUtils;
import org.zenlarix.nm_support.https.HttpRequest;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

/**
 * Several fields are static, so a download or extraction started by one instance of this screen is
 * still visible to the next instance after the activity is recreated.
 */
public class NMDownload_MultiplePacksActivity extends Activity {

	static Logger _logger = LogManager.getLogger(NMDownload_MultiplePacksActivity.class);

	/**
	 * startDecompress sets this and refuses a second start while it is true. onResume skips the
	 * state check while it is set.
	 */
	public static boolean isExtracting = false;
	static boolean isStopping = false;
	static boolean isFinishBlocked = false;
	/**
	 * Filled in onCreate with the URL keys of all three pack maps. countRunningDownloads compares
	 * DownloadManager URIs against this list.
	 */
	ArrayList<String> packFileNames = new ArrayList<>();
	/**
	 * Read once at construction. onCreate reads the stored choice again, and the size and job
	 * helpers that take no quality argument use this value.
	 */
	BinaryQuality currentQuality = SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality();
	boolean onlyFinishAfterStart = false;
	Class activityAfterStart = null;
	Runnable pendingPermissionAction;
	static HashMap jobCache = new HashMap();
	/**
	 * Appears in the text of the pause-failure report in onDownloadPaused.
	 */
	String currentJobPath;
	/**
	 * Set just before each enqueue in startNextJob. It is cleared on enqueue failure, in
	 * onDownloadSuccessful, and in onResume when DownloadManager shows no running pack download.
	 */
	static boolean isDownloading = false;

	int attemptCount = 0;
	/**
	 * Statistics for the running download. It is reported and set to null once the download
	 * succeeds, pauses, fails to enqueue, or the activity is destroyed.
	 */
	DownloadTask jobTracker;
	ExtractionTask extractionTracker;
	/**
	 * Starts at -1, which no list size can equal, so the first checkCurrentJobs call always logs
	 * the job count. Later calls log only when the count changes.
	 */
	private int lastJobListSize = -1;
	static Date pauseDate;
	static Date resumeDate;

	/**
	 * The key is derived from the download folder name, so each app folder keeps its own stored
	 * id. startNextJob writes it after every successful enqueue.
	 */
	final String downloadIdPrefKey = SettingsHolder.getInstance().getSettings().getDownloadFolder() + ".pref_download_id";

	boolean isDownloadFailed = false;
	boolean isDownloading_or_isExtracting = false;
	boolean isDownloadPaused = false;
	/**
	 * False between onCreate or onResume and onStop.
	 */
	private boolean isStopped = true;
	private Timer downloadTimer;
	private TimerTask downloadTimerTask;
	DownloadViewHelper packsHelper;
	private SharedPreferences preferences;
	private DownloadManager downloadManager;
	/**
	 * Static so an extraction can outlive the activity. onResume points it at the new instance,
	 * and startDecompress cancels it and drops it before starting.
	 */
	static ZipExtractor downloadHelper;
	AlertDialog.Builder sdCardErrorBuilder;
	Dialog sdCardErrorDialog;
	AlertDialog.Builder targetChooserBuilder;
	Dialog targetChooserDialog;
	AlertDialog warningDialog;
	AlertDialog.Builder warningDialogBuilder;
	Dialog pendingDialog;
	AlertDialog.Builder pendingDialogBuilder;
	AlertDialog.Builder errorDialogBuilder;
	private Handler updateHandler;

	static boolean isPreparing = false;
	/**
	 * Matched in onRequestPermissionsResult, where pendingPermissionAction runs only if the first
	 * grant result is PERMISSION_GRANTED.
	 */
	private final int storagePermissionRequestCode = 2015;
	/**
	 * True until the first onResume of the process clears it. onCreate shows a different
	 * action-bar title and icon for every later instance.
	 */
	private static boolean CAME_FROM_FIRST_START = true;
	/**
	 * restartTimer stops scheduling new refresh tasks while this is true. onBackPressed sets it
	 * and startTimer clears it.
	 */
	public static boolean timerStopRequested = false;
	static String lastStatusText = "";
	static Integer lastErrorCode = null;
	/**
	 * Filled by getFolderFileCount with the paths of files whose names are not all digits, each
	 * followed by ", ". checkCurrentJobs resets it before counting each folder.
	 */
	private static String invalidFileNames = "";
	/**
	 * Built once by getSdCardPaths and then served from this cache.
	 */
	private HashSet<String> sdCardPaths;
	/**
	 * Static so the next instance can unregister the receiver of the previous one before
	 * registering its own.
	 */
	private static BroadcastReceiver downloadReceiver;

	//region Activity Implementation

	// override these lifecycle methods from activity
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Base_ActionBar_Activity.SetInstance(this);
		setContentView(LayoutIds.nmdownload_packs);
		_logger.trace("onCreate");
		Base_ActionBar_Activity.AddActivityToHistory_onCreate(this);

		// Request logging stays off while this screen exists and is switched back on in onDestroy.
		HttpRequest.disableLogging();

		currentQuality = SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality();
		// The quality read on the line above is written back to the settings store unchanged.
		SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(currentQuality);

		// "only_finish_after_start_app" is a flag. "activity_after_start_app" is a class name
		// resolved by reflection, and if it cannot be resolved, activityAfterStart stays null and
		// only a stack trace is printed.
		if (getIntent() != null && getIntent().getExtras() != null) {
			onlyFinishAfterStart = getIntent().getBooleanExtra("only_finish_after_start_app", false);
			String activityClassName = getIntent().getStringExtra("activity_after_start_app");
			if(activityClassName!=null&&activityClassName.length()>0){
				try {
					activityAfterStart = Class.forName(activityClassName);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if (activityAfterStart != null)
			_logger.trace("StartSpecificActivityAfterStartApp: " + activityAfterStart.getSimpleName());

		getActionBar().setTitle(AppContext.getInstance().getAppName());
		getActionBar().setIcon(AppContext.getInstance().getDefaultIcon());

		// The list holds the pack URLs of every quality in order Small, Medium, Large. A URL
		// shared by two qualities appears twice.
		packFileNames.addAll(DownloadModule.getInstance().getConfig().getSmallPacks().keySet());
		packFileNames.addAll(DownloadModule.getInstance().getConfig().getMediumPacks().keySet());
		packFileNames.addAll(DownloadModule.getInstance().getConfig().getLargePacks().keySet());
		packsHelper = new DownloadViewHelper(this);
		isStopped = false;
		packsHelper.selectQualityOnUiThread(currentQuality);

		// "APPNAME" in the help template becomes "Download " plus the app name, with spaces
		// encoded as %20. For example, "My App" yields "Download%20My%20App".
		String helpMail = getResources().getString(StringResourceIds.nmdownload_help_hint).replace("APPNAME", ("Download " + AppContext.getInstance().getAppName()).replaceAll(" ", "%20"));
		// These defaults are reported if the package lookup below fails.
		String appVersion = "1";
		int appCode = 1;
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			appVersion = pInfo.versionName;
			appCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// "BODY_INFOS" is replaced by a URL-encoded body: %0D%0A is a line break and %20 a space.
		// After the user's message area it carries the package name, version code and name, target
		// store, SDK level, device brand, manufacturer and model, and the overridable key.
		helpMail = helpMail.replaceAll("BODY_INFOS", (getResources().getString(StringResourceIds.nmdownload_your_message)
				+ " %0D%0A%0D%0A%0D%0A%0D%0A%0D%0A" + getResources().getString(StringResourceIds.nmdownload_notremove)
				+ "%0D%0AApp: " + getPackageName() + "%0D%0AVersionCode: " + appCode + "%0D%0AVersionName: " + appVersion + "%0D%0A" + "Target: " + AppContext.getInstance().getTargetStore().name() + "%0D%0AAndroid " + android.os.Build.VERSION.SDK_INT + "%0D%0ADevice: " + android.os.Build.BRAND + ", " + android.os.Build.MANUFACTURER + ", " + android.os.Build.MODEL + ", " + AppContext.getInstance().getOverridableKey()).replaceAll(" ", "%20"));

		packsHelper.setTitle(helpMail);


		// setCompleted takes a Boolean. Null is passed here and on resume, true after a paused
		// download, and false while work is running.
		packsHelper.setCompleted(null);
		if (currentQuality != null)
			_logger.warn("Started with Chosen Quality: " + currentQuality);

		// Each quality button gets its own listener class. The loops below attach one download,
		// one extract and one delete listener for every BinaryQuality value.
		packsHelper.setQualityListener(BinaryQuality.Small, new SmallQualityClickListener(this));
		packsHelper.setQualityListener(BinaryQuality.Medium, new QualityChangeClickListener(this));
		packsHelper.setQualityListener(BinaryQuality.Large, new LargeQualityChangeClickListener(this));


		for (BinaryQuality quality : BinaryQuality.values())
			packsHelper.setDownloadListener(quality, new DownloadQualityClickListener(this, quality));

		for (BinaryQuality quality : BinaryQuality.values())
			packsHelper.setExtractListener(quality, new ExtractQualityClickListener(this, quality));

		for (BinaryQuality quality : BinaryQuality.values())
			packsHelper.setDeleteListener(quality, new DeleteQualityClickListener(this, quality));

		packsHelper.setRetryListener(new StartAppButtonListener(this));
		packsHelper.setCancelListener(new AlternativeDownloadButtonListener(this));
		packsHelper.setStartListener(new StartDownloadButtonListener(this));

		// Each new instance replaces the receiver of the previous one (see
		// registerDownloadReceiver).
		registerDownloadReceiver();

		// Later instances show the start string without its first word, capitalised. For example,
		// "Start download" becomes "download" and then "Download". A string without a space is
		// kept whole. An empty string makes the second substring throw, and that exception is
		// ignored.
		if (!CAME_FROM_FIRST_START) {
			String headerText = getResources().getString(StringResourceIds.nmdownload_start);
			try {
				headerText = headerText.substring(headerText.indexOf(" ") + 1, headerText.length());
				headerText = headerText.substring(0, 1).toUpperCase() + headerText.substring(1, headerText.length());
			}catch(Exception headerEx){

			}
			getActionBar().setTitle(headerText);
			getActionBar().setIcon(getResources().getDrawable(DrawableIds.actionbar_ico_downloads));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Only the storage request is handled. pendingPermissionAction is cleared after every
		// request code, so a stored action runs at most once, and a denied or cancelled request
		// drops it after the toast.
		switch (requestCode) {
			case storagePermissionRequestCode: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					if(pendingPermissionAction!=null){
						pendingPermissionAction.run();
					}

				} else {
					Toast.makeText(this,StringResourceIds.permission_denied_message_storage,Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
		pendingPermissionAction = null;
	}

	public void onResume() {
		super.onResume();

		Base_ActionBar_Activity.SetInstance(this);
		HttpRequest.disableLogging();
		// jobTracker counts resumes here and pauses in onPause, so its report includes how often
		// the screen went to the background.
		isStopped = false;
		if (jobTracker != null)
			jobTracker.countResume();

		// A new handler is created on every resume, bound to this instance.
		initUpdateHandler();
		_logger.trace("onResume()");
		try {
			// The static extractor may have been started by an earlier instance, so it is pointed
			// at this one.
			if (downloadHelper != null) {
				downloadHelper.setActivity(this);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		packsHelper.setCompleted(null);

		// Schedules the refresh task only if no timer exists yet, so repeated resumes do not stack
		// timers.
		startTimer();

		// The state is checked only when nothing is running. On the very first start, or when the
		// base activity flags an unfinished download, auto-start is allowed. Otherwise a fresh job
		// check is forced, and auto-start is allowed only if an activity to open afterwards was
		// passed in.
		if (!isDownloading && !isExtracting) {
			if ((Base_ActionBar_Activity.CAME_FROM_FIRST_START && CAME_FROM_FIRST_START) || Base_ActionBar_Activity.ALREADY_STARTED_DOWNLOADNOTDONE_ACTIVITY) {
				CAME_FROM_FIRST_START = false;
				checkDownloadState(true, getCurrentQuality(), true);
			} else {
				CAME_FROM_FIRST_START = false;
				if (activityAfterStart != null)
					checkDownloadStateFor(true, getCurrentQuality(), true, null, true);
				else
					checkDownloadStateFor(false, getCurrentQuality(), true, null, true);
			}
		}
		// Also clears the flag when a download or extraction was running and the branch above was
		// skipped.
		if (CAME_FROM_FIRST_START) {
			CAME_FROM_FIRST_START = false;
		}

		// isDownloading is static and can be left over from an earlier instance. If
		// DownloadManager reports no running pack download, the flag is cleared and the state is
		// re-checked without auto-start.
		if (isDownloading) {
			_logger.trace("RunningDownloads: " + countRunningDownloads());
			if (countRunningDownloads() <= 0) {
				isDownloading = false;
				checkDownloadStateFor(false, getCurrentQuality(), true, null, true);
			}
		}

		findViewById(ViewIds.nmbase_packs_bg).setBackgroundColor(getResources().getColor(DownloadModule.getInstance().getConfig().getBackgroundColor()));
		findViewById(ViewIds.nmbase_packs_contentbg).setBackgroundColor(getResources().getColor(DownloadModule.getInstance().getConfig().getContentBackgroundColor()));

		// Applies the weight for the current orientation, which onConfigurationChanged repeats on
		// rotation.
		updateContentWeight();
	}

	public void refreshOnUiThread() {
		// The UI work is done by StartAppRunnable, posted to the main thread so callers on worker
		// threads can use this.
		this.runOnUiThread(new StartAppRunnable(this));
	}

	/**
	 * Queries every DownloadManager entry without a filter and counts those whose URI is a pack
	 * URL and whose status is RUNNING. Pending or paused pack downloads are not counted. Any
	 * exception is printed, and the count reached so far is returned.
	 */
	public int countRunningDownloads() {
		int result = 0;
		try {
			DownloadManager.Query query = new DownloadManager.Query();
			Cursor c = getDownloadManager().query(query);
			while (c.moveToNext()) {
				long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
				String uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));

				if (packFileNames.contains(uri)) {
					if (DownloadManager.STATUS_RUNNING == c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)))
						result++;
				}
			}
			c.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * downloadTimer is set to null so that startTimer creates a new one later. purge drops the
	 * cancelled tasks from the timer's queue.
	 */
	public void cancelTimers() {
		if (downloadTimerTask != null) {
			downloadTimerTask.cancel();
		}
		if (downloadTimer != null) {
			downloadTimer.cancel();
			downloadTimer.purge();
			downloadTimer = null;
		}
	}

	/**
	 * The task is scheduled once, after 1000 ms, not at a fixed rate. Further runs come from
	 * restartTimer, which queues a fresh task after 500 ms each time.
	 */
	public void startTimer() {
		timerStopRequested = false;
		if (downloadTimer == null) {
			if (downloadTimerTask != null) {
				downloadTimerTask.cancel();
			}

			downloadTimer = new Timer();
			downloadTimerTask = createTimerTask();
			downloadTimer.schedule(downloadTimerTask, 1000L);
		}
	}

	public Handler getUpdateHandler() {
		// Creates the handler on first use if onResume has not yet done so.
		if (updateHandler == null) {
			initUpdateHandler();
		}

		return updateHandler;
	}

	public void initUpdateHandler() {
		this.updateHandler = new DownloadResultHandler(this);
	}

	private TimerTask createTimerTask() {
		return new ThreadStarterTask(this);
	}

	/**
	 * Both branches cancel the old task and schedule a new TimerTask on a new Timer after 500 ms,
	 * unless timerStopRequested is set. A fresh task is needed because java.util.Timer rejects a
	 * TimerTask that was already scheduled or cancelled.
	 */
	final void restartTimer() {
		if (downloadTimer != null) {
			if (downloadTimerTask != null) {
				downloadTimerTask.cancel();
			}

			downloadTimer.cancel();
			downloadTimer = null;

			if (!timerStopRequested) {
				downloadTimerTask = createTimerTask();
				downloadTimer = new Timer();
				try {
					downloadTimer.schedule(downloadTimerTask, 500L);
				} catch (Exception ex) {
					_logger.error("TimerTask is already scheduled! " + ex.toString());
					ex.printStackTrace();
				}
			} else

				_logger.error("Timer from Downloader ShouldStopWorking!!!");
		} else {
			if (downloadTimerTask != null) {
				downloadTimerTask.cancel();
			}

			if (!timerStopRequested) {
				downloadTimerTask = createTimerTask();
				downloadTimer = new Timer();
				try {
					downloadTimer.schedule(downloadTimerTask, 500L);
				} catch (Exception ex) {
					_logger.error("TimerTask is already scheduled! " + ex.toString());
					ex.printStackTrace();
				}
			} else

				_logger.error("Timer from Downloader ShouldStopWorking!!!");
		}
	}

	/**
	 * Looks for "_q" followed by a quality's number in the path, testing Small, then Medium, then
	 * Large, and the first hit wins. A path matching none of them is logged and treated as Medium.
	 */
	final BinaryQuality getQualityFromPath(String path) {
		BinaryQuality quality;
		if (path.contains("_q" + (BinaryQuality.Small.GetInt())))
			quality = BinaryQuality.Small;
		else if (path.contains("_q" + (BinaryQuality.Medium.GetInt())))
			quality = BinaryQuality.Medium;
		else if (path.contains("_q" + (BinaryQuality.Large.GetInt())))
			quality = BinaryQuality.Large;
		else {
			_logger.error("THIS SHOULD REALLY NEVER HAPPEN!!! RETURN MEDIUM!");
			quality = BinaryQuality.Medium;
		}
		return quality;
	}

	/**
	 * A paused download is handled as a failure. The status shows the error text, the tracker is
	 * marked unsuccessful and reported, and then dropped. The error dialog is posted to the UI
	 * thread.
	 */
	final void onDownloadPaused() {

		_logger.trace("DoAfterDownloadPaused");

		// showStatus marks the view not completed and posts an empty status update. The next two
		// lines then set the error text and mark it completed.
		showStatus("", 0L);
		packsHelper.setStatusText(getResources().getString(StringResourceIds.nmdownload_state_error));
		packsHelper.setCompleted(true);

		if (jobTracker != null) {
			jobTracker.setSuccessful(false);
			jobTracker.addError("DoAfterDownloadPaused " + currentJobPath);
			jobTracker.markDownloadFinished();
		}

		//Try to cleanup and save some memory
		System.gc();

		ErrorReporter.reportEvent(this, "download_pack", "download_finished_failed", "Quality: " + currentQuality);

		if (jobTracker != null) {
			ErrorReporter.reportEvent("download_pack_step", "download_pack", "6 - Download Paused - " + currentJobPath);
			ErrorReporter.reportEvent("download_pack_failed", "download_pack", jobTracker.toString());
			jobTracker = null;
		}

		this.runOnUiThread(new ShowPausedErrorDialogTask(this));
	}

	public int countDownloadedFiles() {
		// Counts the packs of the current quality that are present with their exact expected size.
		return countFilesForQuality(currentQuality);
	}

	/**
	 * Synchronized so that concurrent checker threads build the cache only once. It returns the
	 * same set object on every call, so callers see later additions.
	 */
	public synchronized HashSet<String> getSdCardPaths() {
		// If a cached set is empty, the default external-storage app folder is added on this later
		// call, without the "zenlarix" filter applied below.
		if (sdCardPaths != null) {
			if (sdCardPaths.size() != 0) {
				return sdCardPaths;
			} else {
				_logger.error("SdCards is 0! This shouldnt happen!");
				sdCardPaths.add(FilePathUtils.joinPath(android.os.Environment.getExternalStorageDirectory().getPath(), SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/"));
				return sdCardPaths;
			}
		} else {
			// The candidates are the stored target folder, the app folder on the default external
			// storage, and the app folder on every storage root StoragePathUtil reports, each
			// ending in "/". The HashSet removes duplicates, and its iteration order is not
			// defined.
			sdCardPaths = new HashSet();

			// The stored target folder is used as is, apart from the trailing slash added below.
			String target = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder();
			if (!target.endsWith("/"))
				target += "/";

			sdCardPaths.add(target);

			target = FilePathUtils.joinPath(android.os.Environment.getExternalStorageDirectory().getPath(), SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/");
			if (!target.endsWith("/"))
				target += "/";
			sdCardPaths.add(target);

			try {
				for (String path : (LinkedHashSet<String>) StoragePathUtil.getStoragePaths(this)) {
					String targetPath = FilePathUtils.joinPath(path, SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/");
					sdCardPaths.add(targetPath);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// Removals are collected first and applied after the loop, because removing from a
			// HashSet while iterating it with for-each throws ConcurrentModificationException.
			ArrayList<String> toRemove = new ArrayList<>();
			for (String path : (HashSet<String>) sdCardPaths) {
				// Only paths containing "zenlarix" are kept. This matches the guard in
				// deleteWithContent, so only app folders are ever scanned or deleted.
				if (!path.contains("zenlarix")) {
					toRemove.add(path);
					_logger.error("Wrong sd card path: " + path);
				}
			}
			sdCardPaths.removeAll(toRemove);

			return sdCardPaths;
		}
	}

	/**
	 * For each pack of the quality, it looks in every candidate folder for a file with the pack's
	 * file name and exactly the expected length, and counts the pack once at its first match. For
	 * example, with three packs of which two are complete somewhere and one has a wrong size, the
	 * result is 2. A null quality gives 0.
	 */
	public int countFilesForQuality(BinaryQuality quality) {
		int result = 0;
		if (quality != null) {
			HashMap<String, Long> sizes = new HashMap<>();
			switch (quality) {
				case Small:
					sizes.putAll(DownloadModule.getInstance().getConfig().getSmallPacks());
					break;
				case Medium:
					sizes.putAll(DownloadModule.getInstance().getConfig().getMediumPacks());
					break;
				case Large:
					sizes.putAll(DownloadModule.getInstance().getConfig().getLargePacks());
					break;
			}
			HashSet target = getSdCardPaths();

			for (String filePath : sizes.keySet()) {
				for (String path : (HashSet<String>) target) {

					String file = FilePathUtils.joinPath(path, getFileName(filePath));
					File toValidate = new File(file);

					if (toValidate.exists()) {
						Long desired = sizes.get(filePath);
						if (toValidate.length() == desired) {
							result++;
							break;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Like countFilesForQuality, but only packs whose URL contains filter are checked. It returns
	 * true as soon as the count of complete ones reaches one.
	 */
	public boolean hasValidFileFor(String filter, BinaryQuality quality) {
		HashMap<String, Long> sizes = new HashMap<>();
		switch (quality) {
			case Small:
				sizes.putAll(DownloadModule.getInstance().getConfig().getSmallPacks());
				break;
			case Medium:
				sizes.putAll(DownloadModule.getInstance().getConfig().getMediumPacks());
				break;
			case Large:
				sizes.putAll(DownloadModule.getInstance().getConfig().getLargePacks());
				break;
		}
		HashSet target = getSdCardPaths();

		int result = 0;
		for (String filePath : sizes.keySet()) {
			if (filePath.contains(filter)) {

				boolean hasValid = false;
				for (String path : (HashSet<String>) target) {

					String file = FilePathUtils.joinPath(path, getFileName(filePath));
					File toValidate = new File(file);

					if (toValidate.exists()) {
						Long desired = sizes.get(filePath);
						if (toValidate.length() == desired) {
							hasValid = true;
							break;
						}
					}
				}
				if (hasValid)
					result++;
			}
		}

		return result >= 1;
	}

	/**
	 * Collects at most one path per pack of the quality. In each inner pass the default
	 * external-storage copy is tested before the candidate folder, so a complete file there is
	 * preferred. Only exact-length files count. A null quality gives an empty list.
	 */
	public ArrayList getExistingFilePaths(BinaryQuality quality) {
		ArrayList result = new ArrayList<>();
		if (quality != null) {
			HashMap<String, Long> sizes = new HashMap<>();
			switch (quality) {
				case Small:
					sizes.putAll(DownloadModule.getInstance().getConfig().getSmallPacks());
					break;
				case Medium:
					sizes.putAll(DownloadModule.getInstance().getConfig().getMediumPacks());
					break;
				case Large:
					sizes.putAll(DownloadModule.getInstance().getConfig().getLargePacks());
					break;
			}

			HashSet target = getSdCardPaths();
			String originalTarget = android.os.Environment.getExternalStorageDirectory().getPath();
			originalTarget = FilePathUtils.joinPath(originalTarget, SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/");
			for (String filePath : sizes.keySet()) {
				for (String path : (HashSet<String>) target) {

					String file = FilePathUtils.joinPath(path, getFileName(filePath));
					String fileOriginal = FilePathUtils.joinPath(originalTarget, getFileName(filePath));

					File originalFile = new File(fileOriginal);
					if (originalFile.exists()) {
						Long desired = sizes.get(filePath);
						if (originalFile.length() == desired) {
							result.add(fileOriginal);
							break;
						}
					}

					File toValidate = new File(file);

					if (toValidate.exists()) {
						Long desired = sizes.get(filePath);
						if (toValidate.length() == desired) {
							result.add(file);
							break;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Same search as getExistingFilePaths, but it adds only the file name. A pack found in any
	 * folder adds one name.
	 */
	public ArrayList getExistingFileNames(BinaryQuality quality) {
		ArrayList result = new ArrayList<>();
		if (quality != null) {
			HashMap<String, Long> sizes = new HashMap<>();
			switch (quality) {
				case Small:
					sizes.putAll(DownloadModule.getInstance().getConfig().getSmallPacks());
					break;
				case Medium:
					sizes.putAll(DownloadModule.getInstance().getConfig().getMediumPacks());
					break;
				case Large:
					sizes.putAll(DownloadModule.getInstance().getConfig().getLargePacks());
					break;
			}

			HashSet target = getSdCardPaths();

			String originalTarget = android.os.Environment.getExternalStorageDirectory().getPath();
			originalTarget = FilePathUtils.joinPath(originalTarget, SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/");
			for (String filePath : sizes.keySet()) {
				for (String path : (HashSet<String>) target) {

					String fileName = getFileName(filePath);
					String file = FilePathUtils.joinPath(path, fileName);
					String fileOriginal = FilePathUtils.joinPath(originalTarget, fileName);

					File originalFile = new File(fileOriginal);
					if (originalFile.exists()) {
						Long desired = sizes.get(filePath);
						if (originalFile.length() == desired) {
							result.add(fileName);
							break;
						}
					}

					File toValidate = new File(file);

					if (toValidate.exists()) {
						Long desired = sizes.get(filePath);
						if (toValidate.length() == desired) {
							result.add(fileName);
							break;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * The directory part is dropped, so "a/b/pack1.zip" is looked up as "pack1.zip". The result is
	 * the expected size of the first current-quality pack whose URL contains that name, in the
	 * map's iteration order. It is 0 when nothing matches or no quality is set.
	 */
	public long getFileSize(String filename) {
		if (currentQuality != null) {
			HashMap<String, Long> sizes = new HashMap<>();
			switch (currentQuality) {
				case Small:
					sizes.putAll(DownloadModule.getInstance().getConfig().getSmallPacks());
					break;
				case Medium:
					sizes.putAll(DownloadModule.getInstance().getConfig().getMediumPacks());
					break;
				case Large:
					sizes.putAll(DownloadModule.getInstance().getConfig().getLargePacks());
					break;
			}

			if (filename.contains("/")) {
				filename = filename.substring(filename.lastIndexOf("/") + 1, filename.length());
			}

			for (String filePath : sizes.keySet()) {
				if (filePath.contains(filename) || filePath.equals(filename)) {
					return sizes.get(filePath);
				}
			}

			return 0;
		}
		return 0;
	}

	/**
	 * Sums the lengths of complete current-quality files, one per pack. Since only exact-length
	 * files count, this equals the sum of the expected sizes of the packs already present.
	 */
	public long getExistingFilesSize() {
		long result = 0;
		if (currentQuality != null) {
			HashMap<String, Long> sizes = new HashMap<>();
			switch (currentQuality) {
				case Small:
					sizes.putAll(DownloadModule.getInstance().getConfig().getSmallPacks());
					break;
				case Medium:
					sizes.putAll(DownloadModule.getInstance().getConfig().getMediumPacks());
					break;
				case Large:
					sizes.putAll(DownloadModule.getInstance().getConfig().getLargePacks());
					break;
			}

			HashSet target = getSdCardPaths();

			for (String filePath : sizes.keySet()) {
				for (String path : (HashSet<String>) target) {

					String file = FilePathUtils.joinPath(path, getFileName(filePath));
					File toValidate = new File(file);

					if (toValidate.exists()) {
						Long desired = sizes.get(filePath);
						if (toValidate.length() == desired) {
							result += toValidate.length();
							break;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * The number of configured packs for the quality, and 0 for null.
	 */
	public int countPacksForQuality(BinaryQuality quality) {
		int result = 0;
		if (quality != null) {
			switch (quality) {
				case Small:
					result = DownloadModule.getInstance().getConfig().getSmallPacks().keySet().size();
					break;
				case Medium:
					result = DownloadModule.getInstance().getConfig().getMediumPacks().keySet().size();
					break;
				case Large:
					result = DownloadModule.getInstance().getConfig().getLargePacks().keySet().size();
					break;
			}
		}

		return result;
	}

	/**
	 * The sum of expected sizes of all current-quality packs in bytes. showTargetDialog doubles it
	 * to estimate the space a download needs.
	 */
	public long getTotalPackSize() {
		long result = 0;
		if (currentQuality != null) {
			HashMap<String, Long> sizes = new HashMap<>();
			switch (currentQuality) {
				case Small:
					sizes.putAll(DownloadModule.getInstance().getConfig().getSmallPacks());
					break;
				case Medium:
					sizes.putAll(DownloadModule.getInstance().getConfig().getMediumPacks());
					break;
				case Large:
					sizes.putAll(DownloadModule.getInstance().getConfig().getLargePacks());
					break;
			}

			for (String path : sizes.keySet()) {
				result += sizes.get(path);
			}
		}

		return result;
	}

	/**
	 * Returns the pack file names, each URL cut after its last "/", so "dir/pack_a.zip" gives
	 * "pack_a.zip". The list order follows the config map's key set, and a null quality gives an
	 * empty list.
	 */
	public ArrayList getPackFileNames(BinaryQuality quality) {
		ArrayList result = new ArrayList();
		if (quality != null) {
			switch (quality) {
				case Small: {
					result.addAll(DownloadModule.getInstance().getConfig().getSmallPacks().keySet());
				}
				break;
				case Medium: {
					result.addAll(DownloadModule.getInstance().getConfig().getMediumPacks().keySet());
				}

				break;
				case Large: {
					result.addAll(DownloadModule.getInstance().getConfig().getLargePacks().keySet());
				}
				break;
			}
			ArrayList filenamesResult = new ArrayList();
			for (Object path : result) {
				String json = (String) path;
				String filename = json.substring(json.lastIndexOf("/") + 1, json.length());
				filenamesResult.add(filename);
			}
			result = filenamesResult;
		}
		return result;
	}

	/**
	 * A copy of the URL-to-size map of the quality, empty for null, so callers cannot change the
	 * config through it.
	 */
	public HashMap getPackSizes(BinaryQuality quality) {
		HashMap result = new HashMap();
		if (quality != null) {
			switch (quality) {
				case Small: {
					result.putAll(DownloadModule.getInstance().getConfig().getSmallPacks());
				}
				break;
				case Medium: {
					result.putAll(DownloadModule.getInstance().getConfig().getMediumPacks());
				}

				break;
				case Large: {
					result.putAll(DownloadModule.getInstance().getConfig().getLargePacks());
				}
				break;
			}
		}
		return result;
	}

	/**
	 * Both accessors below check without sending problem reports.
	 */
	public HashMap getCurrentJobs() {
		return getJobsForQuality(currentQuality);
	}

	public boolean isCurrentQuality(BinaryQuality quality) {
		return currentQuality == quality;
	}

	public HashMap getJobsForQuality(BinaryQuality quality) {
		return checkCurrentJobs(quality, false);
	}

	/**
	 * Returns null when a readable app folder on some storage already holds the complete current
	 * quality. Otherwise it returns the missing packs as a URL-to-size map in ascending URL order.
	 * If the quality folder matches an older release, only the newer update packs are returned. It
	 * may also store the matching folder as the target folder while nothing is running.
	 */
	public HashMap checkCurrentJobs(BinaryQuality quality, boolean reportProblems) {
		HashMap result = new LinkedHashMap();

		AppMode appMode = SettingsHolder.getInstance().getSettings().getAppMode();

		// Only storages whose app folder already exists and can be read are inspected.
		HashSet<String> sdCards = getValidSdCardFolders();
		// set when a folder already holds the complete pack of the current quality, then no job is left
		boolean isValidForQuality = false;
		// Starts at 0, so it is never null. It becomes the version whose total size matches a
		// folder, or the latest version when the sizes match exactly.
		Integer currentVersion = 0;
		Integer latestVersion = null;
		boolean hasMatchingVersion = false;

		for (String path : sdCards) {
			// The subfolder of this storage's app folder that holds the extracted data of this
			// quality.
			String filePath = FilePathUtils.joinPathWithNumber(path, quality.GetInt());

			// getFolderSize counts only digit-named files, so stray files do not change the
			// comparison with the configured totals.
			long localFolderSize = getFolderSize(new File(filePath));
			// Cleared before counting so that it lists only this folder's invalid names.
			invalidFileNames = "";
			int folderFileCount = getFolderFileCount(new File(filePath));

			// Reports and target-folder changes are skipped while a download, extraction or stop
			// is in progress.
			if(!isDownloading&&!isExtracting&&!isStopping) {
				if (!invalidFileNames.equals("")) {
					int invalidCount = 0;
					try {
						// Entries are joined with ", ", so "a, b, " splits into two entries; the
						// trailing empty string is dropped by split.
						invalidCount = invalidFileNames.split(", ").length;
					} catch (Exception invEx) {
					}
					ErrorReporter.reportEvent("download_pack_step", "download_pack", "Check FolderFiles - Invalid filenames found: " + invalidCount + " - " + invalidFileNames);
					invalidFileNames = "";
				}
			}

			// The expected total size and file count of a complete install of this quality in the
			// current app mode.
			long desiredSize = DownloadModule.getInstance().getConfig().getHelper().getBinaryTotal(quality, appMode);
			int desiredCount = DownloadModule.getInstance().getConfig().getHelper().getFileCount(appMode);

			// When the size is not the latest total, the folder may hold an older release. The
			// helper's map gives a total size per version number, and the sorted loop checks every
			// version, so with equal totals the highest matching version wins.
			if (desiredSize != localFolderSize) {
				HashMap sizes = DownloadModule.getInstance().getConfig().getHelper().getBinarySizeMapForApp(quality, appMode);
				ArrayList versions = new ArrayList();
				versions.addAll(sizes.keySet());
				Collections.sort(versions);
				boolean hasValidMatch = false;
				for (Object version : versions) {
					Integer versionToCheck = (Integer) version;
					if (localFolderSize == (Long) sizes.get(versionToCheck)) {
						// Only a match for the quality being shown is adopted as the base for
						// updates. A match for another quality is only logged and reported.
						if (currentQuality == quality) {
							if(!isDownloading&&!isExtracting&&!isStopping) {
								if (SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder() == null ||
										!SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder().equals(path)) {
									_logger.debug("SetTargetFolder - CheckCurrentJobs found valid target source 2");
									SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(path, true);
								}

								if(reportProblems&&folderFileCount!=desiredCount){
									ErrorReporter.reportEvent("download_pack_step", "download_pack", "CheckCurrentJobs - Foldersize equals but has another filecount! Desired: "+desiredCount+" Local: "+folderFileCount+" - "+filePath);
								}
							}
							hasMatchingVersion = true;
							hasValidMatch = true;
							currentVersion = versionToCheck;
						} else {
							if(!isDownloading&&!isExtracting&&!isStopping) {
								if(reportProblems) {
									ErrorReporter.reportEvent("download_pack_step", "download_pack", "CheckCurrentJobs - Foldersize equals but this isnt the current quality " + currentQuality + " - " + quality + " - " + filePath);
								}
								_logger.warn("Foldersize equals but this isnt the current quality!");
							}
						}
					}
				}

				// The first storage whose folder matches a version ends the search. latestVersion
				// becomes the highest configured version number.
				if (hasValidMatch) {
					latestVersion = null;
					for (Object version : versions) {
						Integer versionNumber = (Integer) version;
						if (latestVersion == null || latestVersion < versionNumber) {
							latestVersion = versionNumber;
						}
					}
					break;
				}

				// Reached only when no version matched this folder. The size and file-count
				// mismatch is reported and the next storage is tried.
				if(reportProblems) {
					ErrorReporter.reportEvent("download_pack_step", "download_pack", "CheckCurrentJobs - Foldersize NOT equals for Quality " + quality + " DesiredSize: " + desiredSize + " - LocalSize: " + localFolderSize + " - " + filePath);
					ErrorReporter.reportEvent("download_pack_step", "download_pack", "CheckCurrentJobs - Filecount for Quality " + quality + " DesiredCount: " + desiredCount + " - LocalCount: " + folderFileCount + " - " + filePath);
				}
			} else {
				// An exact total means this quality is installed here. For the current quality,
				// the folder becomes the target, the latest version is recorded, and the result is
				// null. For another quality the loop continues.
				if (currentQuality == quality) {
					currentVersion = DownloadModule.getInstance().getConfig().getHelper().getMaxBinaryVersion(quality, appMode);
					if(!isDownloading&&!isExtracting&&!isStopping) {

					if (SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder() == null ||
							!SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder().equals(path)) {

						_logger.debug("SetTargetFolder - CheckCurrentJobs found valid target source");
						SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(path, true);
					}

						if(reportProblems&&folderFileCount!=desiredCount){
							ErrorReporter.reportEvent("download_pack_step", "download_pack", "CheckCurrentJobs - Foldersize equals but has another filecount! Desired: "+desiredCount+" Local: "+folderFileCount+" - "+filePath);
						}

					}

					isValidForQuality = true;
					break;
				} else {
					if(!isDownloading&&!isExtracting&&!isStopping) {
					if(reportProblems) {
						ErrorReporter.reportEvent("download_pack_step", "download_pack", "CheckCurrentJobs - Foldersize equals but this isnt the current quality " + currentQuality + " - " + quality + " - " + filePath);
					}
					}
					_logger.warn("Foldersize equals but this isnt the current quality!");
				}
			}
		}

		if (isValidForQuality) {
			result = null;
		} else {

			// From here on the result is computed from the pack archives rather than from the
			// extracted folder.
			HashMap sizes = new HashMap();
			switch (quality) {
				case Small:
					sizes.putAll(DownloadModule.getInstance().getConfig().getSmallPacks());
					break;
				case Medium:
					sizes.putAll(DownloadModule.getInstance().getConfig().getMediumPacks());
					break;
				case Large:
					sizes.putAll(DownloadModule.getInstance().getConfig().getLargePacks());
					break;
			}

			// When the installed folder matches an older version and a newer one exists, only
			// update packs newer than the installed one stay. For example, with version 1
			// installed and 3 the latest, "x_u2.zip" and "x_u3.zip" stay, while "x_u1.zip" and any
			// URL without "_u" are removed. A number that cannot be parsed between "_u" and ".zip"
			// leaves its entry in place.
			if(hasMatchingVersion&&latestVersion!=null) {
				if (currentVersion != null && latestVersion > currentVersion) {

					ArrayList<String> toRemove = new ArrayList<>();
					for (String versionPath : (Set<String>) sizes.keySet()) {
						if (!versionPath.contains("_u")) {
							toRemove.add(versionPath);
						} else {
							try {
								String versionCheck = versionPath.substring(versionPath.indexOf("_u") + 2, versionPath.indexOf(".zip"));
								int versionInt = Integer.parseInt(versionCheck);
								Integer check = versionInt;
								if (check <= currentVersion) {
									toRemove.add(versionPath);
								}
							} catch (Exception ex) {
							}
						}
					}

					for (String remove : toRemove) {
						sizes.remove(remove);
					}
				}
			}

			// The result is refilled below. Because it is a LinkedHashMap fed in TreeSet order,
			// its first key, the one startNextJob takes, is the alphabetically first missing pack.
			result.clear();

			int packsRemaining = 0;
			int differingFilesAmount = 0;
			String differingFilesString = "";
			String existsnt = "";
			for (String filePath : new TreeSet<String>(sizes.keySet())) {
				boolean hasFileLeft = false;
				boolean differs = true;
				boolean hasValidFile = false;

				// Each pack is checked against every candidate folder until a readable file of
				// exact length is found. A file of exact length that cannot be read is reported
				// and keeps the pack in the list, but it is counted as neither missing nor
				// differing.
				for (String path : (HashSet<String>) getSdCardPaths()) {
					if (!hasValidFile) {

						String file = FilePathUtils.joinPath(path, getFileName(filePath));
						File toValidate = new File(file);

						if (toValidate.exists()) {
							hasFileLeft = true;
							Long desired = (Long) sizes.get(filePath);
							if (toValidate.length() == desired) {

								if(toValidate.canRead()) {
									hasValidFile = true;
								}else{
									ErrorReporter.reportEvent("download_pack_step", "download_pack", "Got ZIP File on SD Card where i cannot read anymore! "+toValidate.getPath());
								}
								differs = false;
							} else {
								differingFilesString += file + " (" + toValidate.length() + "/" + sizes.get(filePath) + "), ";
								differs = true;
							}
						} else {
							existsnt += file + ", ";
						}
					}
				}
				// A pack without a valid copy stays a job. It counts as remaining when no file
				// exists in any folder, and as differing when the last existing copy checked had
				// the wrong length.
				if (!hasValidFile) {
					if (hasFileLeft) {
						if (differs)
							differingFilesAmount++;
					} else
						packsRemaining++;

					result.put(filePath, sizes.get(filePath));
				}
			}

			if (lastJobListSize != result.size()) {
				lastJobListSize = result.size();
				_logger.error("JobList Changed: " + result.size() + " - For Quality: " + quality);
				if(result.keySet().size()>0) {
					_logger.debug("FilesDoesntExist: " + packsRemaining + " - Differs: " + differingFilesAmount + " - " + existsnt + " - FilesizesDiffers: " + differingFilesString);
				}

				// Zero in both counters while jobs remain means the remaining jobs exist only as
				// unreadable files.
				if(packsRemaining<=0&&differingFilesAmount<=0){
					_logger.debug("Has downlaoded all files!!!");
				}
			}

			if(reportProblems){
				if(differingFilesAmount>0||packsRemaining>0) {
					String incorrectFiles = "";
					if (differingFilesAmount > 0)
						incorrectFiles = "Has incorrect ZIP Files (" + differingFilesAmount + "): " + differingFilesString;

					String info = "4 - CheckCurrentJobs " + (packsRemaining > 0 ? incorrectFiles + "\n\n" + " - Not existing ZIP Files (" + packsRemaining + "): " + existsnt : incorrectFiles);

					ErrorReporter.reportEvent("download_pack_step", "download_pack", info);
				}
			}
		}
		return result;
	}

	/**
	 * Shows the preparing status, then opens target selection for download if jobs remain. A null
	 * result (already installed) or an empty one is reported as a failed start instead.
	 */
	public void onDownloadStartClicked(BinaryQuality startQuality) {
		_logger.debug("CheckCurrentJobs FROM DownlaodStartClicked!");
		HashMap latestJobList = getJobsForQuality(startQuality);

		packsHelper.setStatusText(getResources().getString(StringResourceIds.nmdownload_prepare));
		packsHelper.setDetailText(getResources().getString(StringResourceIds.nmdownload_pleasewait));
		packsHelper.setTitleText("");
		packsHelper.setSubtitleText("");
		packsHelper.setProgressVisible(true);
		if (latestJobList != null && latestJobList.size() > 0) {

			// An open chooser is closed first so the new selection is not shown on top of the old
			// one.
			if (targetChooserBuilder != null && targetChooserDialog != null)
				targetChooserDialog.dismiss();

			fetchSdCardsAndShow(latestJobList, true);

		} else {
			_logger.error("This should never happen!!!");
			ErrorReporter.reportEvent("download_pack_failed", "download_pack", "DownloadStartClicked but no job is left!");
		}
	}

	/**
	 * Downloads only the first job. An empty map is only logged.
	 */
	void startNextJob(HashMap latestJobList) {
		if (latestJobList.keySet().size() <= 0) {
			_logger.error("No next job! You are done! This should never happen!");
		} else {
			getPacksHelper().setCompleted(false);

			String jobPath = "";
			for (Object remainingJob : latestJobList.keySet()) {
				jobPath = (String) remainingJob;
				break;
			}

			_logger.debug("Started Downloading from: " + jobPath);

			String fileName = getFileName(jobPath);

			// The destination is the stored target folder plus the pack's file name. onlyRootPath,
			// the part before the download folder name, is used only for logging. For example,
			// "<root>/<download folder>/pack.zip" gives "<root>/".
			String localPath = FilePathUtils.joinPath(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder(), fileName);
			String onlyRootPath = localPath.substring(0, localPath.indexOf(SettingsHolder.getInstance().getSettings().getDownloadFolder()));
			_logger.trace("OnlyRootPath: " + onlyRootPath);
			final File folder = new File(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder());
			// The folder is created only if the settings accept it as a target. The existence
			// check below catches a folder that could not be made.
			if (SettingsHolder.getInstance().getSettings().getSettingsStore().isValidTargetFolder(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder()))
				folder.mkdirs();

			if (folder.exists() && !folder.isFile()) {
				// An old file at the destination is deleted first, because DownloadManager does
				// not overwrite existing files (see ERROR_FILE_ALREADY_EXISTS below).
				File targetFile = new File(localPath);
				if (targetFile.exists())
					targetFile.delete();

				_logger.trace("Download file to: " + localPath);
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(jobPath));
				request.setDestinationUri(Uri.fromFile(new File(localPath)));
				request.setTitle(fileName);
				if (jobTracker != null)
					jobTracker.setTarget(folder.getPath());

				try {
					Long downloadId = null;
					// Set before enqueue so that the timer and onResume see the download at once.
					// It is reset if enqueue throws.
					isDownloading = true;
					downloadId = getDownloadManager().enqueue(request);
					if (jobTracker != null)
						jobTracker.setTarget(jobPath + " - " + localPath);

					ErrorReporter.reportEvent("download_pack_step", "download_pack", "4 - Enqueued StartNextJob - " + jobPath);
					// The id is stored under downloadIdPrefKey with commit, which writes
					// synchronously before the method goes on.
					if (downloadId != null) {
						final SharedPreferences.Editor editor = getPreferences().edit();
						editor.putLong(downloadIdPrefKey, downloadId);
						editor.commit();
					}
				} catch (Exception ex) {
					ex.printStackTrace();

					isDownloading = false;
					ErrorReporter.reportEvent("download_pack_step", "download_pack", "4 - Enqueueing StartNextJob - FAILED " + jobPath + " - " + ex.toString());

					// Second try: the default external-storage app folder. If the settings reject
					// it as target, the stored target folder is kept and the same request is
					// re-pointed to that folder.
					try {
						jobPath = android.os.Environment.getExternalStorageDirectory().getPath();
						jobPath = FilePathUtils.joinPath(jobPath, SettingsHolder.getInstance().getSettings().getDownloadFolder());
						_logger.debug("SetTargetFolder - Fail #1 in starting job - Try " + jobPath);
						if (!SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(jobPath, false)) {
							jobPath = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder();
						}

						jobPath = FilePathUtils.joinPath(jobPath, fileName);
						request.setDestinationUri(Uri.fromFile(new File(jobPath)));

						Long downloadId = null;
						isDownloading = true;
						downloadId = getDownloadManager().enqueue(request);
						if (jobTracker != null)
							jobTracker.setTarget(jobPath);
						ErrorReporter.reportEvent("download_pack_step", "download_pack", "4 - 2nd Try - Enqueued StartNextJob - " + jobPath);
						if (downloadId != null) {
							final SharedPreferences.Editor editor = getPreferences().edit();
							editor.putLong(downloadIdPrefKey, downloadId);
							editor.commit();
						}

					} catch (Exception ex2) {
						ex2.printStackTrace();

						ErrorReporter.reportEvent("download_pack_step", "download_pack", "4 - 2nd Try - Enqueueing StartNextJob - FAILED " + jobPath + " - " + ex.toString());

						isDownloading = false;
						try {
							// If both tries fail, the tracker is closed as unsuccessful and
							// reported, and a dialog with a ConfirmDeleteClickListener on its OK
							// button is shown.
							AlertDialog.Builder alert = new AlertDialog.Builder(this);
							alert.setTitle(getResources().getString(StringResourceIds.nmdownload_state_finished));
							String message = getResources().getString(StringResourceIds.nmdownload_state_predownload_cantcreatetargetfolder);
							alert.setMessage(message);
							alert.setNeutralButton(android.R.string.ok, new ConfirmDeleteClickListener(this));
							if (jobTracker != null) {
								jobTracker.addError("Cannot enqueue Job: " + jobPath + " - " + ex2.toString());
								jobTracker.markDownloadFinished();
								jobTracker.setSuccessful(false);
								ErrorReporter.reportEvent("download_pack_failed", "download_pack", jobTracker.toString());
								jobTracker = null;
							}
							alert.show();
						} catch (Exception exAlert) {
							exAlert.printStackTrace();
						}
					}
				}
			} else {
				// Reached when the target folder is missing or is a file. An SD-card write error
				// dialog is shown instead of downloading.
				ErrorReporter.reportEvent("download_pack_step", "download_pack", "4 - Failed during creation of target folder - " + folder);
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle(getResources().getString(StringResourceIds.nmdownload_sdcard_error_title));
				alert.setMessage(getResources().getString(StringResourceIds.nmdownload_sdcard_couldnt_write));
				alert.setNegativeButton(getResources().getString(android.R.string.ok), null);
				alert.show();
			}
		}
	}

	final SharedPreferences getPreferences() {
		// Lazily fetches the default shared preferences, where the download id is stored.
		if (preferences == null)
			preferences = PreferenceManager.getDefaultSharedPreferences(this);
		return preferences;
	}

	/**
	 * Keeps the text after the last "/". For example, "dir/pack.zip" gives "/pack.zip" and then
	 * "pack.zip". The path must contain a "/".
	 */
	final String getFileName(String filePath) {
		return filePath.substring(filePath.lastIndexOf("/"), filePath.length()).replace("/", "");
	}

	final void showStatus(String text, Long value) {

		// Done on the calling thread, before the text update reaches the UI thread.
		packsHelper.setCompleted(false);
		try {
			this.runOnUiThread(new DownloadStatusUpdater(this, text, value));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	final DownloadManager getDownloadManager() {
		// Lazily fetches the system DownloadManager once per instance.
		if (downloadManager == null)
			downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		return downloadManager;
	}

	/**
	 * The receiver is registered on the app context, so completion broadcasts arrive even when
	 * this activity is not in the foreground. The one registered by an earlier instance of this
	 * screen is removed first, so a completed download is handled only once.
	 */
	private void registerDownloadReceiver() {
		BroadcastReceiver receiver = new DownloadCompleteReceiver(this);
		try {
			// Any exception here, such as for a receiver that is not registered, is ignored so the
			// new receiver is registered anyway.
			AppContext.getInstance().unregisterReceiver(downloadReceiver);
		} catch (Exception ex) {
		}
		downloadReceiver = receiver;
		AppContext.getInstance().registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	/**
	 * Builds "STATUS - REASON (status-code)", adding the platform's explanation for known reason
	 * codes. For example, STATUS_FAILED with ERROR_INSUFFICIENT_SPACE gives "FAILED -
	 * ERROR_INSUFFICIENT_SPACE (16-1006)" followed by the storage-full text. The explanations are
	 * chosen by code alone, which works because error codes and pause reasons use different number
	 * ranges.
	 */
	final String getDownloadErrorMessage(int status, int code) {
		Pair kv = getDownloadStatusPair(status, code);
		String subInfo = " (" + status + "-" + code + ")";

		String androidTellsInfo = "";
		if (code == DownloadManager.ERROR_CANNOT_RESUME) {
			androidTellsInfo += "Android tells: Some possibly transient error occurred but we can't resume the download.";
		} else if (code == DownloadManager.ERROR_DEVICE_NOT_FOUND) {
			androidTellsInfo += "Android tells: No external storage device was found. Typically, this is because the SD card is not mounted.";
		} else if (code == DownloadManager.ERROR_FILE_ALREADY_EXISTS) {
			androidTellsInfo += "Android tells: The requested destination file already exists (the download manager will not overwrite an existing file).";
		} else if (code == DownloadManager.ERROR_FILE_ERROR) {
			androidTellsInfo += "Android tells: A storage issue arises which doesn't fit under any other error code.";
		} else if (code == DownloadManager.ERROR_HTTP_DATA_ERROR) {
			androidTellsInfo += "Android tells: An error receiving or processing data occurred at the HTTP level.";
		} else if (code == DownloadManager.ERROR_INSUFFICIENT_SPACE) {
			androidTellsInfo += "Android tells: There was insufficient storage space. Typically, this is because the SD card is full.";
		} else if (code == DownloadManager.ERROR_TOO_MANY_REDIRECTS) {
			androidTellsInfo += "Android tells: There were too many redirects.";
		} else if (code == DownloadManager.ERROR_UNHANDLED_HTTP_CODE) {
			androidTellsInfo += "Android tells: An HTTP code was received that download manager can't handle.";
		} else if (code == DownloadManager.PAUSED_QUEUED_FOR_WIFI) {
			androidTellsInfo += "Android tells: The download exceeds a size limit for downloads over the mobile network and the download manager is waiting for a Wi-Fi connection to proceed.";
		} else if (code == DownloadManager.PAUSED_WAITING_FOR_NETWORK) {
			androidTellsInfo += "Android tells: The download is waiting for network connectivity to proceed.";
		} else if (code == DownloadManager.PAUSED_WAITING_TO_RETRY) {
			androidTellsInfo += "Android tells: The download is paused because some network error occurred and the download manager is waiting before retrying the request.";
		}

		if (!androidTellsInfo.equals("")) {
			androidTellsInfo = "\n\n" + androidTellsInfo;
		}

		// With no reason name, the dash is left out. For example, STATUS_RUNNING with code 0 gives
		// "RUNNING (2-0)".
		if (((String) kv.second).equals("")) {
			return ((String) kv.first) + subInfo + androidTellsInfo;
		}
		return ((String) kv.first + " - " + (String) kv.second + subInfo + androidTellsInfo);
	}

	/**
	 * Maps status and reason codes to constant names. STATUS_PENDING is labelled "PAUSED" as well.
	 * An unknown status gives two empty strings, and an unknown reason gives an empty second
	 * string.
	 */
	private Pair getDownloadStatusPair(int status, int code) {
		String _status = "";
		String _error = "";

		switch (status) {
			case DownloadManager.STATUS_FAILED:
				_status = "FAILED";
				_error = "";

				switch (code) {
					case DownloadManager.ERROR_CANNOT_RESUME:
						_error = "ERROR_CANNOT_RESUME";
						break;
					case DownloadManager.ERROR_DEVICE_NOT_FOUND:
						_error = "ERROR_DEVICE_NOT_FOUND";
						break;
					case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
						_error = "ERROR_FILE_ALREADY_EXISTS";
						break;
					case DownloadManager.ERROR_FILE_ERROR:
						_error = "ERROR_FILE_ERROR";
						break;
					case DownloadManager.ERROR_HTTP_DATA_ERROR:
						_error = "ERROR_HTTP_DATA_ERROR";
						break;
					case DownloadManager.ERROR_INSUFFICIENT_SPACE:
						_error = "ERROR_INSUFFICIENT_SPACE";
						break;
					case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
						_error = "ERROR_TOO_MANY_REDIRECTS";
						break;
					case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
						_error = "ERROR_UNHANDLED_HTTP_CODE";
						break;
					case DownloadManager.ERROR_UNKNOWN:
						_error = "ERROR_UNKNOWN";
						break;
				}

				break;
			case DownloadManager.STATUS_PAUSED:
				_status = "PAUSED";
				_error = "";

				switch (code) {
					case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
						_error = "PAUSED_QUEUED_FOR_WIFI";
						break;
					case DownloadManager.PAUSED_UNKNOWN:
						_error = "PAUSED_UNKNOWN";
						break;
					case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
						_error = "PAUSED_WAITING_FOR_NETWORK";
						break;
					case DownloadManager.PAUSED_WAITING_TO_RETRY:
						_error = "PAUSED_WAITING_TO_RETRY";
						break;
				}

				break;
			case DownloadManager.STATUS_PENDING:
				_status = "PAUSED";
				_error = "";
				break;
			case DownloadManager.STATUS_RUNNING:
				_status = "RUNNING";
				_error = "";
				break;
			case DownloadManager.STATUS_SUCCESSFUL:
				_status = "SUCCESSFUL";
				_error = "";
				break;
		}

		return new Pair(_status, _error);
	}

	/**
	 * The parameter hides the field of the same name, so extraction starts for the quality that
	 * was downloaded. isDownloading is cleared before startDecompress so the two flags are not set
	 * together.
	 */
	final void onDownloadSuccessful(BinaryQuality currentQuality) {

		_logger.trace("DoAfterDownloadedSuccesful " + currentQuality);
		packsHelper.setDetailText("Download Done!\nNow Extract!");
		isDownloadFailed = false;
		isDownloading_or_isExtracting = false;
		isDownloadPaused = false;

		if (jobTracker != null) {
			jobTracker.setSuccessful(true);
			jobTracker.markDownloadFinished();
		}

		//Try to cleanup and save some memory
		System.gc();

		ErrorReporter.reportEvent(this, "download_pack", "download_finished_successful", "Quality: " + currentQuality);
		ErrorReporter.reportEvent("download_pack_step", "download_pack", "6 - Download Successful - " + currentQuality);

		if (jobTracker != null) {
			ErrorReporter.reportEvent("download_pack_success", "download_pack", jobTracker.toString());
			jobTracker = null;
		}

		isDownloading = false;

		ErrorReporter.reportEvent("download_pack_step", "download_pack", "7 - Try Start Decompress - " + currentQuality);

		startDecompress(currentQuality);
	}

	public BinaryQuality getCurrentQuality() {
		return currentQuality;
	}


	/**
	 * Localized label of the quality, or an empty string for null.
	 */
	public String getQualityLabel(BinaryQuality quality) {
		String result = "";
		if (quality != null) {
			switch (quality) {
				case Small:
					result = getResources().getString(StringResourceIds.nmdownload_small);
					break;

				case Medium:
					result = getResources().getString(StringResourceIds.nmdownload_medium);
					break;

				case Large:
					result = getResources().getString(StringResourceIds.nmdownload_large);
					break;
				default:
					break;
			}
		}
		return result;
	}

	/**
	 * Starts the check without a version and without forcing a new job check.
	 */
	public void checkDownloadState(boolean allowAutoStart, BinaryQuality startQuality, boolean autoShowDialogs) {
		checkDownloadStateAsync(allowAutoStart, startQuality, autoShowDialogs, null, false, false);
	}

	public void checkDownloadStateFor(boolean allowAutoStart, BinaryQuality startQuality, boolean autoShowDialogs, Integer versionToCheck, boolean forceNewJobCheck) {
		checkDownloadStateAsync(allowAutoStart, startQuality, autoShowDialogs, versionToCheck, forceNewJobCheck, false);
	}

	/**
	 * Each call starts a new thread running QualityStatusChecker, so the check never blocks the UI
	 * thread and overlapping calls run in parallel. The public wrappers always pass looped as
	 * false.
	 */
	public void checkDownloadStateAsync(boolean allowAutoStart, BinaryQuality startQuality, boolean autoShowDialogs, Integer versionToCheck, boolean forceNewJobCheck, boolean looped) {

		Thread checkQualityThread = new Thread(new QualityStatusChecker(this, startQuality, versionToCheck, autoShowDialogs, allowAutoStart, forceNewJobCheck, looped));
		checkQualityThread.start();
	}

	/**
	 * A second call while extraction is running is ignored. Any ZipExtractor is cancelled first
	 * so downloading and extracting never run together.
	 */
	final void startDecompress(BinaryQuality quality) {
		if (isExtracting) {
			_logger.error("Is already extracting! Do nothing!");
		} else {

			// A new extraction tracker is created for every start and reported in onDestroy if
			// still present.
			extractionTracker = new ExtractionTask();
			extractionTracker.markExtractionStarted();

			_logger.trace("Decompress()");
			if (downloadHelper != null) {
				downloadHelper.cancel();
				downloadHelper = null;
			}

			// Set before the thread starts, so a second call arriving meanwhile is refused by the
			// check above.
			isExtracting = true;

			packsHelper.setCompleted(false);

			String localPath = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder();
			// The last path segment of the target folder is dropped, and the path is cut before
			// "org.zenlarix." if present. For example, "/sdcard/org.zenlarix.x/" becomes
			// "/sdcard/".
			localPath = localPath.substring(0, localPath.lastIndexOf(File.separator));

			if (localPath.contains("org.zenlarix")) {
				localPath = localPath.substring(0, localPath.indexOf("org.zenlarix."));
			}

			// DecompressTask gets the quality and the storage root computed above.
			Thread decompressThread = new Thread(new DecompressTask(this, quality, localPath));

			decompressThread.start();
		}
	}

	/**
	 * Returns the app folder on every storage root where that folder already exists and is
	 * readable, each ending in "/". Exceptions for a single root are printed and that root is
	 * skipped.
	 */
	public HashSet<String> getValidSdCardFolders() {
		HashSet<String> folderPaths = StoragePathUtil.getStoragePaths(this);
		HashSet<String> scannedFullPaths = new HashSet();
		for (String sdPath : folderPaths) {
			try {
				String finalPath = FilePathUtils.joinPath(sdPath, SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/");
				File folderToTest = new File(finalPath);
				if (folderToTest.exists() && folderToTest.canRead()) {
					scannedFullPaths.add(finalPath);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		HashSet<String> usableSdCards = new HashSet<>();
		for (String str : scannedFullPaths) {
			if (str.endsWith("/")) {
				usableSdCards.add(str);
			} else {
				usableSdCards.add(str + "/");
			}
		}
		return usableSdCards;
	}

	/**
	 * Returns the storage roots, each ending in "/", whose app folder the settings accept as a
	 * target. Unlike getValidSdCardFolders it returns the roots, not the app folders, so callers
	 * join the download folder themselves.
	 */
	public HashSet getWritableSdCardFolders() {
		HashSet<String> folderPaths = StoragePathUtil.getStoragePaths(this);
		HashSet<String> scannedFullPaths = new HashSet();
		for (String sdPath : folderPaths) {
			try {
				String finalPath = FilePathUtils.joinPath(sdPath, SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/");
				if (!SettingsHolder.getInstance().getSettings().getSettingsStore().isValidTargetFolder(finalPath)) {
					_logger.warn("Is not a valid target folder, cannot create package folder! " + finalPath);
				} else {
					_logger.trace("IsValidFolder: " + finalPath);
					scannedFullPaths.add(sdPath);
				}
			} catch (Exception ex) {
				_logger.error("Cannot ask Settings Module for Valid TargetFolder " + sdPath);
				ex.printStackTrace();
			}
		}

		HashSet<String> usableSdCards = new HashSet<>();
		for (String str : scannedFullPaths) {
			if (str.endsWith("/")) {
				usableSdCards.add(str);
			} else {
				usableSdCards.add(str + "/");
			}
		}
		return usableSdCards;
	}

	/**
	 * Deletes recursively. It refuses any path without "zenlarix", and because that check runs
	 * again for every child, a child outside such a path is never deleted.
	 */
	public static void deleteWithContent(File fileOrDirectory) {
		_logger.info("Delete with Content: " + fileOrDirectory.getPath());

		if (!fileOrDirectory.getPath().contains("zenlarix")) {
			_logger.error("Didnt delete file that is not in folder that contains zenlarix!");
			return;
		}

		if (fileOrDirectory.isDirectory()) {
			// listFiles returns null on an I/O error, and then only the node itself is deleted.
			File[] folderFiles = fileOrDirectory.listFiles();
			if (folderFiles != null && folderFiles.length > 0)
				for (File child : folderFiles)
					deleteWithContent(child);
		}

		// Children are deleted first, because File.delete fails on a directory that is not empty.
		fileOrDirectory.delete();
	}

	/**
	 * Sums file lengths recursively, counting only files whose names are all digits. For example,
	 * a folder with "12" of 100 bytes and "notes.txt" of 50 bytes gives 100. A null, missing or
	 * non-directory argument gives 0.
	 */
	public static long getFolderSize(File folder) {
		long length = 0;
		if (folder == null || !folder.exists() || !folder.isDirectory()) return 0;
		File[] files = folder.listFiles();
		if (files == null || files.length == 0) return 0;

		for (File file : files) {
			if (file.isFile()) {
				if (!containsNonDigit(file.getName())) {
					length += file.length();
				}
			} else
				length += getFolderSize(file);
		}
		return length;
	}

	/**
	 * Counts digit-named files recursively and appends every other file's path to
	 * invalidFileNames. A null folder gives 0, an empty directory gives 0, and any path that is
	 * not a directory, even a missing one, counts as 1.
	 */
	public static Integer getFolderFileCount(File folder) {
		int result = 0;
		if (folder == null) {
			_logger.error("Directory for GetFolderFileCount is NULL");
			return 0;
		}

		if (!folder.isDirectory())
			return 1;

		File[] files = folder.listFiles();
		if (files == null || files.length == 0) return 0;

		for (File file : files) {
			if (file.isFile()) {
				if (containsNonDigit(file.getName())) {
					invalidFileNames += file.getPath()+", ";
				} else {
					result++;
				}
			} else
				result += getFolderFileCount(file);
		}
		return result;
	}

	/**
	 * True at the first character outside the ASCII digits 0 to 9. "123" gives false, "12a" gives
	 * true, and null or "" give false.
	 */
	public static boolean containsNonDigit(String fileName) {
		boolean result = false;
		if(fileName==null||fileName.equals("")){
			return false;
		}

		try {
			final char[] characters = fileName.toCharArray();
			for (final char c : characters) {
				if ("0123456789".contains("" + c)) {
				} else
					return true;
			}
		}catch(Exception chEx){

		}

		return result;
	}

	//endregion

	@Override
	public void onStart() {
		super.onStart();
		_logger.trace("onStart()");
		Base_ActionBar_Activity.SetInstance(this);
		// Every start is reported with this class's simple name.
		ErrorReporter.onActivityStarted(this, this.getClass().getSimpleName());

		HttpRequest.disableLogging();
	}

	/**
	 * Decides where to download or extract. With one storage it sets the target folder and starts
	 * at once, after a space check or an update warning. With several it shows a chooser, once per
	 * builder, whose items show free space and, for updates, the version found on each storage.
	 */
	public void showTargetDialog(final LinkedHashSet paths, HashMap jobs, final boolean isDownloadTask) {
		final LinkedHashSet finalPaths = paths;
		final boolean finalIsDownloadTask = isDownloadTask;
		final HashMap finalJobsForQuality = jobs;

		try {
			// While a download runs, no chooser is shown and any open one is closed.
			if(isDownloading){
				_logger.warn("ChooseTargetDialog should be opened but the download is currently running!");
				if(targetChooserDialog!=null){
					targetChooserDialog.dismiss();
					_logger.warn("ChooseTargetDialog was really open!");
				}
				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}


		// The paths are storage roots. An empty set gets the default external-storage root.
		if (finalPaths.size() == 0) {
			_logger.error("For some reason there was NO SdCard!!! Just Add internal sd card");
			finalPaths.add(android.os.Environment.getExternalStorageDirectory().getPath());
		}

		AppMode currentAppMode = SettingsHolder.getInstance().getSettings().getAppMode();
		Integer newVersion = DownloadModule.getInstance().getConfig().getHelper().getMaxBinaryVersion(currentQuality, currentAppMode);
		// True when every job URL contains "_u", so the jobs are update packs only. An empty job
		// map also leaves it true.
		boolean onlyUpdateJobs = true;
		for (Object job : finalJobsForQuality.keySet()) {
			if (!((String) job).contains("_u")) {
				onlyUpdateJobs = false;
				break;
			}
		}

		if (finalPaths.size() == 1) {
			if (targetChooserDialog != null)
				targetChooserDialog.dismiss();

			if (finalIsDownloadTask) {
				// A one-element array lets the listeners created below read the chosen root.
				final String[] pathsToWork = {null};
				for (Object o : finalPaths) {
					pathsToWork[0] = (String) o;
				}

				_logger.debug("SetTargetFolder - ShowListDialog - found only 1 card! download");
				SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(FilePathUtils.joinPath(pathsToWork[0], SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/"), true);

				final Runnable start = new ShowDownloadListTask(this, pathsToWork, finalJobsForQuality);

				long freespace = StorageInfo.getAvailableMb(pathsToWork[0]);
				// Twice the total pack size in megabytes, for the archives plus their extracted
				// data. For example, 1,572,864,000 bytes gives 1500 MB and a need of 3000 MB. A
				// free-space result of -1 or less, or one not above the need, leads to the
				// low-space warning.
				long packsSize = getTotalPackSize() * 2 / 1024 / 1024;
				_logger.trace("Free: " + freespace + " - " + packsSize);
				if (freespace > -1 && freespace > packsSize) {
					_logger.trace("Has enough free space!");
					// For update jobs, it looks for readable app folders on storages that are not
					// writable. Any such folder sets showWarning, and one whose quality folder
					// matches a known version size is also reported. UpdateDialogRunnable then
					// runs on the UI thread. An exception starts the download directly.
					if (onlyUpdateJobs) {
						try {
							boolean foundPacksOnSdCard = false;
							boolean showWarning = false;

							HashSet<String> validPaths = new HashSet<>();
							validPaths.addAll(getValidSdCardFolders());
							HashSet<String> validTargetPaths = new HashSet<>();
							for (String path : (HashSet<String>) getWritableSdCardFolders()) {
								validTargetPaths.add(FilePathUtils.joinPath(path, SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/"));
							}

							validPaths.removeAll(validTargetPaths);
							HashMap baseSizes = DownloadModule.getInstance().getConfig().getHelper().getBinarySizeMapForApp(currentQuality, currentAppMode);

							String foundZipFilesOnSdCard = "";
							for (String path : validPaths) {
								String baseFolder = FilePathUtils.joinPathWithNumber(path, currentQuality.GetInt());
								long folderSize = getFolderSize(new File(baseFolder));
								if (baseSizes.containsValue(folderSize)) {
									foundZipFilesOnSdCard += baseFolder + ", ";
									foundPacksOnSdCard = true;
								}
								showWarning = true;
							}

							if (foundPacksOnSdCard) {
								ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - ShowListDialog_FromSdCards - Download - Only 1 SdCard - User has moved data manually to external NOT WRITABLE sd card! " + foundZipFilesOnSdCard);
							}

							this.runOnUiThread(new UpdateDialogRunnable(this, showWarning, newVersion, start));
						} catch (Exception ex) {
							start.run();
						}
					} else
						start.run();
				} else {
					// The warning replaces "XXX" with the needed megabytes. Yes continues through
					// LowSpaceContinueListener, and No does nothing. If the dialog cannot be
					// shown, the download starts anyway.
					try {
						AlertDialog.Builder alert = new AlertDialog.Builder(this);
						alert.setTitle(getResources().getString(StringResourceIds.nmdownload_memorywarning_title));
						String message = getResources().getString(StringResourceIds.nmdownload_memorywarning_message);
						message = message.replace("XXX", "" + packsSize);
						message += getResources().getString(StringResourceIds.nmdownload_help_update).replace("APP_PACKAGE", getPackageName());
						alert.setMessage(message);
						alert.setPositiveButton(getString(android.R.string.yes), new LowSpaceContinueListener(this, pathsToWork, start));
						alert.setNegativeButton(getString(android.R.string.no), null);
						alert.show();
						ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - Show not enough free space warning: " + pathsToWork[0] + " - Free: " + freespace + " - Needed: " + packsSize);
					} catch (Exception ex) {
						ex.printStackTrace();
						ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - Cannot show not enough free space warning! Just start: " + pathsToWork[0]);
						start.run();
					}
				}
			} else {
				final String[] pathsToWork = {null};
				for (Object o : finalPaths) {
					pathsToWork[0] = (String) o;
				}

				_logger.debug("SetTargetFolder - ShowListDialog - found only 1 card! extract");
				// For extraction with a single storage, that root's app folder becomes the target
				// and extraction starts directly.
				SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(FilePathUtils.joinPath(pathsToWork[0], SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/"), true);
				ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - ShowListDialog_FromSdCards - Only 1 SdCard " + pathsToWork[0] + " - Decompress");
				startDecompress(currentQuality);
			}
		} else {

			// A chooser is built only when no builder exists yet. With a builder already present,
			// this call shows nothing.
			if (targetChooserBuilder == null) {
				if (finalIsDownloadTask) {

					targetChooserBuilder = new AlertDialog.Builder(this);

					if (onlyUpdateJobs) {
						String updateHelpUrl = getResources().getString(StringResourceIds.nmdownload_help_update);
						updateHelpUrl = updateHelpUrl.replace("APP_PACKAGE", getPackageName());
						// A help text is appended as the last entry, so the last chooser item is
						// not a storage path and the loops below skip it by index.
						finalPaths.add(updateHelpUrl);
						targetChooserBuilder.setTitle("Update v" + newVersion + " " + getResources().getString(StringResourceIds.nmdownload_choosetarget));
					} else {
						String manualHelpUrl = getResources().getString(StringResourceIds.nmdownload_manual_copy);
						manualHelpUrl = manualHelpUrl.replace("APP_PACKAGE", getPackageName());
						finalPaths.add(manualHelpUrl);
						targetChooserBuilder.setTitle(getResources().getString(StringResourceIds.nmdownload_choosetarget));
					}
					final String[] items = new String[finalPaths.size()];

					if (items.length == 0) {
						_logger.error("Do nothing! No Storage available! Show user message!");
					} else {
						int tmpIndx = 0;
						for (Object path : finalPaths) {
							if (tmpIndx == finalPaths.size() - 1) {
								items[tmpIndx] = (String) path;
							} else {
								String available = "";
								try {
									long availableSpace = StorageInfo.getAvailableMb((String) path);
									long _availableSpace = StorageInfo.getAvailableMb((String) path);
									// Keeps only the remainder above whole thousands for the
									// fraction part. For example, 12,345 MB free of 64,000 MB is
									// shown as "12.345/64.000GB", with the whole part taken from
									// the unreduced copy.
									while (availableSpace > 1000L) {
										availableSpace -= 1000L;
									}
									long totalspace = StorageInfo.getSizeMb((String) path);
									long _totalspace = StorageInfo.getSizeMb((String) path);
									while (totalspace > 1000L) {
										totalspace -= 1000L;
									}

									String temp = "";
									// For update jobs, the version whose size equals this
									// storage's quality folder is shown (-1 if none). When the
									// latest version is above 1 the number is always shown.
									// Otherwise version 0 is marked as recommended.
									if (onlyUpdateJobs) {
										HashMap baseSizes = DownloadModule.getInstance().getConfig().getHelper().getBinarySizeMapForApp(currentQuality, currentAppMode);
										String baseFolder = FilePathUtils.joinPath(FilePathUtils.joinPath((String) path, SettingsHolder.getInstance().getSettings().getDownloadFolder()), "" + currentQuality.GetInt());
										long folderSize = getFolderSize(new File(baseFolder));
										Integer selectedVersion = -1;
										if (baseSizes.containsValue(folderSize)) {
											for (Object versionObj : baseSizes.keySet()) {
												Integer versionNumber = (Integer) versionObj;
												Long size = (Long) baseSizes.get(versionNumber);
												if (size.equals(folderSize)) {
													selectedVersion = versionNumber;
													break;
												}
											}
										}

										if (newVersion > 1) {
											temp += "\nUpdate Version: " + selectedVersion;
										} else if (selectedVersion > 0) {
											temp += "\nUpdate Version: " + selectedVersion;
										} else if (selectedVersion == 0) {
											temp += "\n(" + getResources().getString(StringResourceIds.nmdownload_recommended) + ")";
										}
									}

									available = temp + "\n" + getResources().getString(StringResourceIds.nmdownload_freespace) + " " + String.format(Locale.US, "%d.%03d/%d.%03dGB", _availableSpace / 1000L, availableSpace % 1000L, _totalspace / 1000L, totalspace % 1000L);
								} catch (Exception ex) {
									_logger.warn("Cannot get available Space!");
									ex.printStackTrace();
								}

								items[tmpIndx] = (String) path + available;
							}
							tmpIndx++;
						}

						//if all items are recommended, the hint is removed from every item
						boolean areAllRecommended = true;
						// The help item at the last index is not checked for the recommended hint.
						int itemIndx = 0;
						for (String str : items) {
							if (itemIndx == items.length - 1) {
							} else if (str.contains(getResources().getString(StringResourceIds.nmdownload_recommended))) {
							} else {
								areAllRecommended = false;
								break;
							}
							itemIndx++;
						}

						_logger.debug("AllAreRecommended " + areAllRecommended);

						if (areAllRecommended) {
							int removeItemIndx = 0;
							for (String item : items) {
								items[removeItemIndx++] = item.replace("\n(" + getResources().getString(StringResourceIds.nmdownload_recommended) + ")", "");
							}
						}

						// SdCardListClickListener gets both the labelled items and the raw paths.
						// Cancel and dismiss get their own listeners.
						targetChooserBuilder.setItems(items, new SdCardListClickListener(this, items, finalPaths, finalJobsForQuality, finalIsDownloadTask));
						targetChooserBuilder.setCancelable(true);
						targetChooserBuilder.setNegativeButton(android.R.string.cancel, null);
						targetChooserBuilder.setOnCancelListener(new CancelDownloadDialogListener(this));
						targetChooserDialog = targetChooserBuilder.show();
						targetChooserDialog.setOnDismissListener(new DismissDownloadDialogListener(this));
						ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - ShowListDialog_FromSdCards - " + items.length + " SdCards - Opened choosing dialog");
					}
				} else {
					_logger.warn("ShowListDialog for extracting files!");
					HashMap baseSizes = DownloadModule.getInstance().getConfig().getHelper().getBinarySizeMapForApp(currentQuality, SettingsHolder.getInstance().getSettings().getAppMode());
					ArrayList allVersions = new ArrayList();
					allVersions.addAll(baseSizes.keySet());
					Collections.sort(allVersions);

					// True when every existing pack path is an update ("_u") or not a zip. An
					// empty list leaves it true.
					boolean onlyUpdatePacks = true;
					for (String path : (ArrayList<String>) getExistingFilePaths(currentQuality)) {
						if (path.contains("_u") || !path.contains(".zip")) {
						} else {
							onlyUpdatePacks = false;
							break;
						}
					}

					// Maps each storage root to the version whose size equals its quality folder.
					// With no match anywhere, every root is mapped to -1 and the job is no longer
					// treated as update-only.
					HashMap validPaths = new HashMap();
					for (Object obj : finalPaths) {
						String path = (String) obj;
						String baseFolder = FilePathUtils.joinPathWithNumber(FilePathUtils.joinPath(path, SettingsHolder.getInstance().getSettings().getDownloadFolder()), currentQuality.GetInt());
						Long folderSize = getFolderSize(new File(baseFolder));
						if (baseSizes.containsValue(folderSize)) {
							for (Object verObj : baseSizes.keySet()) {
								Integer localVersion = (Integer) verObj;
								if (((Long) baseSizes.get(localVersion)).equals(folderSize)) {
									validPaths.put(path, localVersion);
									break;
								}
							}
						}
					}

					_logger.warn("ShowListDialog for extracting files! Found valid base files: " + validPaths.keySet().size());
					if (validPaths.keySet().size() == 0) {
						onlyUpdatePacks = false;
						if (finalPaths.size() == 0) {
							_logger.error("For some reason there was NO SdCard!!! Just Add internal sd card");
							finalPaths.add(android.os.Environment.getExternalStorageDirectory().getPath());
						}

						_logger.warn("Wanted to start extracting update but didnt found a base/v0 folder! Use Default/let the user choose!");
						for (Object obj : finalPaths) {
							String path = (String) obj;
							validPaths.put(path, -1);
						}
					}

					// With exactly one candidate, update packs trigger a warning dialog with the
					// last line of the help text, and its listeners receive validPaths. Otherwise
					// that root's app folder becomes the target and extraction starts.
					if (validPaths.keySet().size() == 1) {

						try {
							String folderToExtract = "";
							for (Object version : validPaths.values()) {
								folderToExtract = version + "";
								break;
							}
							ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - ShowListDialog_FromSdCards - ForExtracting - Only 1 target found that fits foldersizes! Update from Version " + folderToExtract);
						} catch (Exception ex) {

						}

						if (onlyUpdatePacks) {
							String warningMessage = getResources().getString(StringResourceIds.nmdownload_help_update).replace("APP_PACKAGE", getPackageName());
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setTitle(getResources().getString(StringResourceIds.nmia_prop_warning_label));

							builder.setMessage(getLastLine(warningMessage));
							builder.setPositiveButton(getResources().getString(android.R.string.ok), new ExtractUpdateOkListener(this, validPaths));
							builder.setOnCancelListener(new ExtractUpdateCancelListener(this, validPaths));
							Dialog dlg = builder.show();
							dlg.setOnDismissListener(new ExtractUpdateDismissListener(this, validPaths));

						} else {
							_logger.debug("SetTargetFolder - ShowListDialog - found multiple cards! decompress NO update");
							SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(FilePathUtils.joinPath((String) validPaths.keySet().iterator().next(), SettingsHolder.getInstance().getSettings().getDownloadFolder()), true);
							startDecompress(currentQuality);
						}
					} else if (validPaths.keySet().size() > 0) {

						_logger.debug("Paths: " + validPaths.keySet().size());
						// One item per candidate plus the help entry in the last slot.
						final String[] items = new String[validPaths.keySet().size() + 1];

						if (items.length == 0) {
							_logger.error("Do nothing! No Storage available! Show user message!");
						} else {
							int tmpIndx = 0;
							for (Object pathObj : validPaths.keySet()) {
								String path = (String) pathObj;

								String available = "";
								try {
									long availableSpace = StorageInfo.getAvailableMb(path);
									long _availableSpace = StorageInfo.getAvailableMb(path);
									while (availableSpace > 1000L) {
										availableSpace -= 1000L;
									}
									long totalspace = StorageInfo.getSizeMb(path);
									long _totalspace = StorageInfo.getSizeMb(path);
									while (totalspace > 1000L) {
										totalspace -= 1000L;
									}

									String temp = "";
									if (onlyUpdateJobs) {
										HashMap sizesBaseUsed = DownloadModule.getInstance().getConfig().getHelper().getBinarySizeMapForApp(currentQuality, currentAppMode);
										String baseFolder = FilePathUtils.joinPath(FilePathUtils.joinPath(path, SettingsHolder.getInstance().getSettings().getDownloadFolder()), "" + currentQuality.GetInt());
										long folderSize = getFolderSize(new File(baseFolder));
										Integer selectedVersion = -1;
										if (sizesBaseUsed.containsValue(folderSize)) {
											for (Object versionObj : sizesBaseUsed.keySet()) {
												Integer versionNumber = (Integer) versionObj;
												Long size = (Long) sizesBaseUsed.get(versionNumber);
												if (size.equals(folderSize)) {
													selectedVersion = versionNumber;
													break;
												}
											}
										}

										if (newVersion > 1) {
											temp += "\nUpdate Version: " + selectedVersion;
										} else if (selectedVersion > 0) {
											temp += "\nUpdate Version: " + selectedVersion;
										} else if (selectedVersion == 0) {
											temp += "\n(" + getResources().getString(StringResourceIds.nmdownload_recommended) + ")";
										}
									}

									available = temp + "\n" + getResources().getString(StringResourceIds.nmdownload_freespace) + " " + String.format(Locale.US, "%d.%03d/%d.%03dGB", _availableSpace / 1000L, availableSpace % 1000L, _totalspace / 1000L, totalspace % 1000L);
								} catch (Exception ex) {
									_logger.warn("Cannot get available Space!");
									ex.printStackTrace();
								}
								items[tmpIndx++] = (String) path + available;
							}

							// The last item is the manual-copy help for full packs, or the update
							// help for update packs.
							if (!onlyUpdatePacks) {
								String manualHelpUrl = getResources().getString(StringResourceIds.nmdownload_manual_copy);
								manualHelpUrl = manualHelpUrl.replace("APP_PACKAGE", getPackageName());
								items[tmpIndx] = manualHelpUrl;
							} else {
								String updateHelpUrl = getResources().getString(StringResourceIds.nmdownload_help_update);
								updateHelpUrl = updateHelpUrl.replace("APP_PACKAGE", getPackageName());
								items[tmpIndx] = updateHelpUrl;
							}

							//if all items are recommended, the hint is removed from every item
							boolean areAllRecommended = true;
							int itemIndx = 0;
							for (String str : items) {
								if (itemIndx == items.length - 1) {
								} else if (str.contains(getResources().getString(StringResourceIds.nmdownload_recommended))) {
								} else {
									areAllRecommended = false;
									break;
								}
								itemIndx++;
							}

							if (areAllRecommended) {
								int removeItemIndx = 0;
								for (String item : items) {
									items[removeItemIndx++] = item.replace("\n(" + getResources().getString(StringResourceIds.nmdownload_recommended) + ")", "");
								}
							}

							if (targetChooserBuilder == null) {

								targetChooserBuilder = new AlertDialog.Builder(this);

								if (!onlyUpdatePacks) {
									String manualHelpUrl = getResources().getString(StringResourceIds.nmdownload_manual_copy);
									manualHelpUrl = manualHelpUrl.replace("APP_PACKAGE", getPackageName());
									finalPaths.add(manualHelpUrl);
									targetChooserBuilder.setTitle(getResources().getString(StringResourceIds.nmdownload_choosetarget));
								} else {
									String updateHelpUrl = getResources().getString(StringResourceIds.nmdownload_help_update);
									updateHelpUrl = updateHelpUrl.replace("APP_PACKAGE", getPackageName());
									finalPaths.add(updateHelpUrl);
									targetChooserBuilder.setTitle("Update v" + newVersion + " " + getResources().getString(StringResourceIds.nmdownload_choosetarget));
								}

								// SelectExistingFolderListener gets both the labelled items and
								// finalPaths, which now ends with the help text.
								targetChooserBuilder.setItems(items, new SelectExistingFolderListener(this, items, finalPaths, finalJobsForQuality, finalIsDownloadTask));
								targetChooserBuilder.setCancelable(true);
								targetChooserBuilder.setNegativeButton(android.R.string.cancel, null);
								targetChooserBuilder.setOnCancelListener(new CancelDialogSafeListener(this));
								targetChooserDialog = targetChooserBuilder.show();
								targetChooserDialog.setOnDismissListener(new DownloadDialogDismissListener(this));
								ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - ShowListDialog_FromSdCards - ForExtracting - " + items.length + " SdCards - Opened choosing dialog for extracting");
							}
						}
					} else {
						ErrorReporter.reportEvent("download_pack_step", "download_pack", "3 - ShowListDialog_FromSdCards - ForExtracting - SdCards - Didnt have any path to extract data to!!! How can this happen!?");
					}
				}
			}
		}
	}

	/**
	 * True if the folder directly contains, for any quality, a file with a pack's name and exactly
	 * that pack's expected size.
	 */
	private boolean holdsCompleteArchive(File folder) {
		for (BinaryQuality quality : BinaryQuality.values()) {
			HashMap sizes = getPackSizes(quality);
			for (Object key : sizes.keySet()) {
				File archive = new File(folder, getFileName((String) key));
				if (archive.isFile() && archive.length() == (Long) sizes.get(key))
					return true;
			}
		}
		return false;
	}

	/**
	 * Returns the text after the last line break. For example, "a\nb" gives "b", and text without
	 * a break is returned unchanged.
	 */
	public String getLastLine(String original) {
		String result = original;
		if (original.contains("\n")) {
			try {
				result = result.substring(original.lastIndexOf("\n") + 1, original.length());
			} catch (Exception ex) {
			}
		}
		return result;
	}

	/**
	 * Synchronized so that only one caller at a time prunes folders and opens the chooser.
	 */
	public synchronized void fetchSdCardsAndShow(final HashMap finalJobsForQuality, final boolean isDownloadTask) {

		try {

			final LinkedHashSet<String> paths = new LinkedHashSet();
			// The writable storage roots, in a LinkedHashSet so the chooser keeps their order.
			paths.addAll(getWritableSdCardFolders());


			ErrorReporter.reportEvent("download_pack_step", "download_pack", "2 - FetchSdCards - Got " + paths.size());

			//NOW remove empty folders
			for (String path : paths) {
				// An app folder under 100 bytes of digit-named files and without a complete pack
				// archive is treated as empty and removed before the download chooser is shown,
				// so it does not show up as an existing install; for extracting it holds the
				// downloaded packs and stays.
				if (isDownloadTask && getFolderSize(new File(FilePathUtils.joinPath(path, SettingsHolder.getInstance().getSettings().getDownloadFolder()))) < 100
						&& !holdsCompleteArchive(new File(FilePathUtils.joinPath(path, SettingsHolder.getInstance().getSettings().getDownloadFolder())))) {
					// For example, a folder holding only a 50-byte file "7" and an incomplete
					// "pack.zip" is below the limit and has no complete archive, so it is deleted
					// with its contents.
					deleteWithContent(new File(FilePathUtils.joinPath(path, SettingsHolder.getInstance().getSettings().getDownloadFolder())));
				}
			}

			showTargetDialog(paths, finalJobsForQuality, isDownloadTask);

		} catch (Exception ex) {

			// First failure: the error is reported and logged, then the writable roots are fetched
			// once more without the pruning step.
			_logger.error("Cannot fetch SdCards: " + ex.toString());
			ex.printStackTrace();

			ErrorReporter.reportEvent("download_pack_failed", "download_pack", "2 - FetchSdCards - Cannot fetch sdcards " + ex.toString());

			AppContext.getInstance().logException(ex, "download_error");

			try {
				ErrorReporter.reportEvent("download_pack_step", "download_pack", "2 - Second Try FetchSdCards - Got " + StoragePathUtil.getStoragePaths(this).size());
				final LinkedHashSet<String> paths = new LinkedHashSet();
				paths.addAll(getWritableSdCardFolders());
				showTargetDialog(paths, finalJobsForQuality, isDownloadTask);
			} catch (Exception ex2) {
				_logger.error("Cannot fetch SdCards again: " + ex2.toString());
				ex2.printStackTrace();

				ErrorReporter.reportEvent("download_pack_failed", "download_pack", "2 - Second Try FetchSdCards - Cannot fetch sdcards " + ex2.toString());

				AppContext.getInstance().logException(ex2, "download_error");

				// A previous SD-card error dialog is dismissed and dropped so only one is shown.
				try {
					if (sdCardErrorBuilder != null && sdCardErrorDialog != null) {
						sdCardErrorDialog.dismiss();
						sdCardErrorBuilder = null;
						sdCardErrorDialog = null;
					}
				} catch (Exception ex3) {

				}

				try {
					_logger.warn("Should now shop sdcard error dialog!");
					sdCardErrorBuilder = new AlertDialog.Builder(this);
					sdCardErrorBuilder.setTitle(getResources().getString(StringResourceIds.nmdownload_sdcard_error_title));
					String message = getResources().getString(StringResourceIds.nmdownload_sdcard_error);

					sdCardErrorBuilder.setMessage(message);
					// OK continues through InternalStorageOkListener with the same jobs and task
					// type, and cancel goes to SecondTryCancelListener.
					sdCardErrorBuilder.setPositiveButton(getResources().getString(android.R.string.ok), new InternalStorageOkListener(this, finalJobsForQuality, isDownloadTask));
					sdCardErrorBuilder.setNegativeButton(android.R.string.cancel, new SecondTryCancelListener(this));
					sdCardErrorDialog = sdCardErrorBuilder.show();
				} catch (Exception ex3) {
					ex3.printStackTrace();
					_logger.warn("Couldnt show sdcard error dialog!!");
					ErrorReporter.reportEvent("download_pack_failed", "download_pack", "2 - Second Try FetchSdCards - Cannot show sdcard_error dialog!" + ex3.toString());

					AppContext.getInstance().logException(ex3, "download_error");

					// As a last resort, the chooser logic runs with only the default
					// external-storage root.
					final LinkedHashSet<String> paths = new LinkedHashSet();
					paths.add(android.os.Environment.getExternalStorageDirectory().getPath());

					showTargetDialog(paths, finalJobsForQuality, isDownloadTask);
				}
			}
		}
	}

	//region Lifecycle Methods

	@Override
	public void onBackPressed() {
		// When no dialog of the view helper is visible, or any work is running or finishing is
		// blocked, the task goes to the background instead of closing. Otherwise timer
		// rescheduling is stopped and the activity finishes.
		if (!packsHelper.isDialogVisible() || isDownloading || isExtracting || isStopping || isFinishBlocked) {
			moveTaskToBack(true);
			return;
		}
		timerStopRequested = true;
		super.onBackPressed();
		finish();
	}

	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		updateContentWeight();
	}

	/**
	 * The content area gets weight 75 in landscape and 100 otherwise. The layout params object is
	 * changed in place.
	 */
	private void updateContentWeight() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(ViewIds.nmbase_packs_contentbg).getLayoutParams();
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			params.weight = 75;
		} else {
			params.weight = 100;
		}
	}

	public void onPause() {
		super.onPause();
		_logger.trace("onPause()");
		// Paired with countResume in onResume.
		if (jobTracker != null)
			jobTracker.countPause();
	}

	public void onStop() {
		// Set before calling super, so code checking isStopped during the stop already sees true.
		isStopped = true;
		super.onStop();
		_logger.trace("onStop()");
	}

	/**
	 * Timers are cancelled and the trackers are closed, reported and dropped. The static download
	 * and extraction flags stay as they are, so a new instance can pick them up.
	 */
	public void onDestroy() {
		super.onDestroy();
		_logger.trace("onDestroy()");

		HttpRequest.enableLogging();
		cancelTimers();

		if (jobTracker != null)
			jobTracker.markDownloadFinished();

		if (extractionTracker != null) {
			extractionTracker.finishExtraction();
		}

		if (jobTracker != null) {
			ErrorReporter.reportEvent(this, "download_pack", "download_finished_ondestroy", "Quality: " + currentQuality);
			ErrorReporter.reportEvent("download_pack_ondestroy", "download_pack", jobTracker.toString());
			jobTracker = null;
		}

		if (extractionTracker != null) {
			ErrorReporter.reportEvent("extraction_ondestroy", "extraction", extractionTracker.toString());
			extractionTracker = null;
		}
	}

	/**
	 * Converts d2 minus d1 to the target unit, truncating. For example, 90,000 ms in MINUTES gives
	 * 1. The result is negative if d2 is before d1.
	 */
	public static long elapsedTime(Date d1, Date d2, TimeUnit destUnit) {
		long diff = d2.getTime() - d1.getTime();
		return destUnit.convert(diff, TimeUnit.MILLISECONDS);
	}

	//endregion

	//region Getters & Setters


	public DownloadViewHelper getPacksHelper() {
		// Used by helper classes to update the screen.
		return packsHelper;
	}

	//endregion
}
