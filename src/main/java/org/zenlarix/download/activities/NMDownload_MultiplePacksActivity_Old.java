/*
 * Runs the screen that downloads and extracts content packs for one quality (Small, Medium or
 * Large), using the pack lists and sizes held in the DownloadModule config. onCreate reads the
 * chosen quality and the intent options, binds a DownloadScreen, attaches listeners and registers
 * a download-complete receiver, and onResume then starts a quality check on a background thread.
 * Packs are fetched one at a time through Android's DownloadManager, with each id stored in shared
 * preferences while a Timer task runs. A pack counts as downloaded when its file exists with
 * exactly the configured byte length. After a successful download, extraction runs on a worker
 * thread, and static downloading and extracting flags shared by all instances keep work from
 * starting twice.
 */
package org.zenlarix.download.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.download.helper.BinarySizeHelper;
import org.zenlarix.download.helper.DownloadScreen;
import org.zenlarix.download.helper.ZipExtractor;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.files.FilePathUtils;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

public class NMDownload_MultiplePacksActivity_Old extends Activity {

    /**
     * Setup order matters: quality and intent options are read first, the screen is bound before
     * any listener is attached, and the completion receiver is registered last.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmdownload_packs_old);
        _logger.trace("onCreate");

        quality = SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality();
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(quality);

        if(this.getIntent() != null) {
            if(this.getIntent().getExtras() != null) {
                finishAfterStart = this.getIntent().getBooleanExtra("only_finish_after_start_app", false);

                String activityAfterStartName = this.getIntent().getStringExtra("activity_after_start_app");
                // When the extra is absent, getStringExtra returns null and Class.forName(null)
                // throws; the catch leaves activityAfterStart null, so launchNextActivity falls
                // through to its other branches.
                try {
                    activityAfterStart = Class.forName(activityAfterStartName);
                }catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if(activityAfterStart != null)_logger.trace("StartSpecificActivityAfterStartApp: " + activityAfterStart.getSimpleName());

        getActionBar().setTitle(AppContext.getInstance().getAppName());
        getActionBar().setIcon(AppContext.getInstance().getDefaultIcon());

        // Collects the pack URLs of all three qualities, not only the chosen one.
        packNames.addAll(DownloadModule.getInstance().getConfig().getSmallPacks().keySet());
        packNames.addAll(DownloadModule.getInstance().getConfig().getMediumPacks().keySet());
        packNames.addAll(DownloadModule.getInstance().getConfig().getLargePacks().keySet());

        packsScreen = new DownloadScreen(this);
        packsScreen.bindViews();
        qualityHelper = DownloadModule.getInstance().getConfig().getHelper();
        stopped = false;
        onSetupComplete();

        packsScreen.showQualityOptions(quality);

        if(quality != null) {
            _logger.warn("Started with Chosen Quality: " + quality);
        }

        packsScreen.setQualityListener(BinaryQuality.Small, new QualityCheckedChangeListener(this));
        packsScreen.setQualityListener(BinaryQuality.Medium, new MediumQualityCheckListener(this));
        packsScreen.setQualityListener(BinaryQuality.Large, new LargeQualityCheckListener(this));

        packsScreen.setDeleteHintListener(new StartClickListener(this));
        packsScreen.setStatusListener(new QualityActionClickListener(this));
        packsScreen.setStartAppClickListener(new ContinueClickListener(this));

        packsScreen.setExtractListener(new DeleteClickListener(this));
        packsScreen.setUnusedListener(new RemoveDownloadsClickListener(this));

        registerDownloadReceiver();
    }

    /**
     * Static, so the running extractor and these dates outlive a single activity instance within
     * the process; startExtraction cancels any extractor left over.
     */
    static ZipExtractor extractor;
    static Date lastCheckDate;
    static Date lastUpdateDate;

    DownloadScreen packsScreen;
    ArrayList<String> packNames = new ArrayList<String>();
    /**
     * Read once at construction and again in onCreate; null means no quality is chosen, and the
     * counting and size methods then return 0.
     */
    BinaryQuality quality = SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality();

    private boolean finishAfterStart = false;
    private Class activityAfterStart = null;

    /**
     * Picks the next screen by priority: an explicit activity from the intent, else just
     * finishing, else the configured main activity with the tour flag raised.
     */
    public void launchNextActivity() {
        if(activityAfterStart != null) {
            startActivity(new Intent(this, activityAfterStart));
        }else if(finishAfterStart) {
            finish();
        }else {
            Base_ActionBar_Activity.STARTED_TOUR_FROM_DOWNLOADER = true;
            startActivity(new Intent(this, DownloadModule.getInstance().getConfig().getMainActivityClass()));
        }
    }

    /**
     * Static flags shared by every instance: downloading and extracting keep onResume from
     * starting another check, and extracting keeps startExtraction from running twice.
     */
    static boolean extracting = false;
    static boolean isDeleting = false;
    static boolean isChangingQuality = false;
    static HashMap sizeCache = new HashMap();
    static boolean downloading = false;
    private static long lastEventTime = 0;
    static boolean shouldRestart = false;
    static String pendingPackName = "";
    /**
     * Lets only the first onResume in the process take the first-start path; it is cleared on that
     * resume either way.
     */
    private static boolean CAME_FROM_FIRST_START = true;
    static Integer pendingQualityValue = null;
    Timer listenerTimer;
    String lastStatusText;
    TimerTask listenerTask;

    /**
     * Key under which startNextDownload stores the DownloadManager id, prefixed with the store app
     * id; it is computed at construction, so settings must be ready by then.
     */
    final String downloadIdPrefKey = SettingsHolder.getInstance().getSettings().getStoreAppId() + ".pref_download_id";
    private DownloadManager downloadManager;
    private Handler mainHandler = new Handler();
    Handler uiHandler = new ExtractionResultHandler(this);
    int refreshCount = 0;
    private BinarySizeHelper qualityHelper;
    AlertDialog.Builder warningDialogBuilder;
    AlertDialog warningDialog;
    AlertDialog.Builder confirmDialogBuilder;

    /**
     * A cancelled Timer cannot be scheduled again, so it is dropped here and startListener builds
     * a fresh one.
     */
    public void cancelListener() {
        if(listenerTask != null) listenerTask.cancel();
        if(listenerTimer != null) {
            listenerTimer.cancel();
            listenerTimer.purge();
            listenerTimer = null;
        }
    }

    /**
     * Does nothing while a timer exists; schedule with only a delay runs the task once, 1000 ms
     * after this call.
     */
    public void startListener() {
        if (listenerTimer == null) {
            if(listenerTask != null) {
                listenerTask.cancel();
            }
            listenerTimer = new Timer();
            listenerTask = newListenerTask();
            listenerTimer.schedule(listenerTask, 1000);
        }
    }

    /**
     * Either branch ends with one fresh task due in 1 s; when a timer is running it is cancelled
     * first, so the old and new tasks are not both pending.
     */
    public void restartListener() {
        if (listenerTimer == null) {
            _logger.error("Listener not running! Start it now!");
            startListener();
        }else {
            cancelListener();
            startListener();
        }
    }

    final TimerTask newListenerTask() {
        return (new RefreshTimerTask(this));
    }

    /**
     * Maps a path to its quality by the "_q" plus quality-number marker. The checks run Small,
     * Medium, Large and the first substring match wins, so the order matters if one marker is a
     * prefix of another. A path with no marker yields Medium after an error is logged.
     */
    final BinaryQuality qualityFromPath(String path) {
        BinaryQuality quality = null;

        if(path.contains("_q" + BinaryQuality.Small.GetInt())) {
            quality = BinaryQuality.Small;
        }else if(path.contains("_q" + BinaryQuality.Medium.GetInt())) {
            quality = BinaryQuality.Medium;
        }else if(path.contains("_q" + BinaryQuality.Large.GetInt())) {
            quality = BinaryQuality.Large;
        }else {
            _logger.error("THIS SHOULD REALLY NEVER HAPPEN!!! RETURN MEDIUM!");
            quality = BinaryQuality.Medium;
        }
        return quality;
    }

    /**
     * Clears the progress text, shows the error state and calls onStartDownloadHook on the
     * caller's thread, then posts the dialog to the UI thread.
     */
    final void showDownloadError() {
        updateProgress("", 0l);

        this.packsScreen.setMessage(getResources().getString(StringResourceIds.nmdownload_state_error));
        this.packsScreen.onStartDownloadHook();

        runOnUiThread(new ErrorDialogTask(this));
    }

    /**
     * Counts packs of the current quality whose local archive exists with exactly the configured
     * byte length. Example: configured sizes 100 and 200 with local files of 100 and 150 bytes
     * give 1.
     */
    public int countCompletedFiles() {
        int output = 0;

        if (quality != null) {
            // Pack maps key each pack URL to its expected size as a Long; the local file name is
            // the URL's last path segment.
            HashMap downloadList = new HashMap();

            switch (quality) {
                case Small: {
                    downloadList = DownloadModule.getInstance().getConfig().getSmallPacks();
                    break;
                }
                case Medium: {
                    downloadList = DownloadModule.getInstance().getConfig().getMediumPacks();
                    break;
                }
                case Large: {
                    downloadList = DownloadModule.getInstance().getConfig().getLargePacks();
                    break;
                }
            }

            Iterator packIter = downloadList.keySet().iterator();
            while (packIter.hasNext()) {
                String packName = (String) packIter.next();
                String fileName = fileNameFromUrl(packName);
                String targetFilePath = FilePathUtils.joinPath(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder(), fileName);
                File targetFile = new File(targetFilePath);
                if (targetFile.exists() && targetFile.length() == ((Long) downloadList.get(packName)).longValue()) {
                    output++;
                }
            }
        }

        return output;
    }

    /**
     * Applies the same test as countCompletedFiles but sums the lengths of complete files; in that
     * example the result is 100, because a partial file adds nothing.
     */
    public long getDownloadedSize() {
        long output = 0;

        if (quality != null) {
            HashMap downloadList = new HashMap();

            switch (quality) {
                case Small: {
                    downloadList = DownloadModule.getInstance().getConfig().getSmallPacks();
                    break;
                }
                case Medium: {
                    downloadList = DownloadModule.getInstance().getConfig().getMediumPacks();
                    break;
                }
                case Large: {
                    downloadList = DownloadModule.getInstance().getConfig().getLargePacks();
                    break;
                }
            }

            Iterator packIter = downloadList.keySet().iterator();
            while (packIter.hasNext()) {
                String packName = (String) packIter.next();
                String fileName = fileNameFromUrl(packName);
                String targetFilePath = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder() + File.separator + fileName;
                File targetFile = new File(targetFilePath);
                if (targetFile.exists() && targetFile.length() == ((Long) downloadList.get(packName)).longValue()) {
                    output += targetFile.length();
                }
            }
        }

        return output;
    }

    /**
     * Number of packs configured for the given quality, not how many remain; null gives 0.
     */
    public int countJobsFor(BinaryQuality quality) {
        int output = 0;

        if (quality != null) {
            switch (quality) {
                case Small: {
                    output = DownloadModule.getInstance().getConfig().getSmallPacks().keySet().size();
                    break;
                }
                case Medium: {
                    output = DownloadModule.getInstance().getConfig().getMediumPacks().keySet().size();
                    break;
                }
                case Large: {
                    output = DownloadModule.getInstance().getConfig().getLargePacks().keySet().size();
                    break;
                }
            }
        }

        return output;
    }

    /**
     * Sum of the configured pack sizes for the current quality, whether downloaded or not; sizes
     * 100 and 200 give 300.
     */
    public long getTotalSize() {
        long output = 0;

        if (quality != null) {
            HashMap downloadList = new HashMap();

            switch (quality) {
                case Small: {
                    downloadList = DownloadModule.getInstance().getConfig().getSmallPacks();
                    break;
                }
                case Medium: {
                    downloadList = DownloadModule.getInstance().getConfig().getMediumPacks();
                    break;
                }
                case Large: {
                    downloadList = DownloadModule.getInstance().getConfig().getLargePacks();
                    break;
                }
            }

            Iterator packIter = downloadList.keySet().iterator();
            while (packIter.hasNext()) {
                String packName = (String) packIter.next();
                output += ((Long) downloadList.get(packName)).longValue();
            }
        }

        return output;
    }

    /**
     * Job count seen by the last logging run of buildJobList; it starts at -1, so the first
     * computed list is always logged.
     */
    private int lastJobCount = -1;

    public HashMap getPendingJobs() {
        return buildJobList(quality);
    }

    public boolean isQuality(BinaryQuality option) {
        return this.quality == option;
    }

    /**
     * Returns the packs (URL to size) still to download for a quality, which must not be null. If
     * the extracted folder for that quality already holds exactly the total the helper predicts,
     * the map is empty. Otherwise a pack is a job when its archive is missing or its length
     * differs from the configured size.
     */
    public HashMap buildJobList(BinaryQuality quality) {
        HashMap jobs = new HashMap();

        String uncompressedPath = FilePathUtils.joinPathWithNumber(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder(), quality.GetInt());
        File binaryDir = new File(uncompressedPath);
        long completedSize = folderSize(binaryDir);
        long predictedSize = DownloadModule.getInstance().getConfig().getHelper().getBinaryTotal(quality, SettingsHolder.getInstance().getSettings().getAppMode());

        // Exact equality: an extracted folder even one byte short or over still goes through the
        // per-file check.
        boolean downloadCompleted = predictedSize == completedSize;

        if (!downloadCompleted) {
            HashMap downloadList = new HashMap();

            switch (quality) {
                case Small: {
                    downloadList = DownloadModule.getInstance().getConfig().getSmallPacks();
                    break;
                }
                case Medium: {
                    downloadList = DownloadModule.getInstance().getConfig().getMediumPacks();
                    break;
                }
                case Large: {
                    downloadList = DownloadModule.getInstance().getConfig().getLargePacks();
                    break;
                }
            }

            jobs.clear();
            int filesNotExisting = 0;
            int filesDiffers = 0;

            String filesNotExistingStr = "";
            String filesDiffersStr = "";

            boolean doesntExist;
            boolean differs;

            Iterator packIter = downloadList.keySet().iterator();
            while (packIter.hasNext()) {
                String packName = (String) packIter.next();
                String fileName = fileNameFromUrl(packName);
                String targetFilePath = FilePathUtils.joinPath(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder(), fileName);
                File targetFile = new File(targetFilePath);

                doesntExist = (!targetFile.exists());
                // exists() is tested again, so a missing file counts only as missing, not also as
                // differing.
                differs = (targetFile.exists()) && (targetFile.length() != ((Long) downloadList.get(packName)).longValue());

                if (doesntExist) {
                    filesNotExisting++;
                    // The substring keeps the leading slash; pack URLs must contain a slash, since
                    // lastIndexOf returning -1 makes substring throw.
                    filesNotExistingStr += (packName.substring(packName.lastIndexOf("/"), packName.length()) + ", ");
                }
                if (differs) {
                    filesDiffers++;
                    filesDiffersStr += (packName.substring(packName.lastIndexOf("/"), packName.length()) + ", ");
                }

                if(doesntExist || differs) {
                    jobs.put(packName, downloadList.get(packName));
                }
            }

            // Logs only when the job count changes; the early path for a complete folder leaves
            // lastJobCount as it was.
            if(lastJobCount != jobs.size()) {
                lastJobCount = jobs.size();
                _logger.error("JobList Changed: " + jobs.size() + " - For Quality: " + quality);

                if (filesNotExisting > 0 || filesDiffers > 0) {
                    _logger.debug("FilesDoesntExist: " + filesNotExisting + " - Differs: " + filesDiffers + " - " + filesNotExistingStr + " - FilesizesDiffers: " + filesDiffersStr);
                }
                if (filesNotExisting <= 0 && filesDiffers <= 0) {
                    _logger.debug("Has downlaoded all files!!!");
                }
            }
        }

        return jobs;
    }

    /**
     * Shows the prepare and please-wait state first, then starts the first pending job; an empty
     * list only logs and leaves the screen busy.
     */
    public void prepareAndDownload() {
        HashMap pendingJobs = getPendingJobs();

        this.packsScreen.setMessage(getResources().getString(StringResourceIds.nmdownload_prepare));
        this.packsScreen.setStatus(getResources().getString(StringResourceIds.nmdownload_pleasewait));
        this.packsScreen.setBusy(true);

        if (pendingJobs.size() <= 0) {
            _logger.error("This should never happen!!!");
        }else {
            startNextDownload(pendingJobs);
        }
    }

    /**
     * Enqueues a single pack: the first key from a HashMap iterator, whose order is unspecified,
     * so packs are not fetched in config order.
     */
    final void startNextDownload(HashMap jobs) {
        if (jobs.keySet().size() <= 0) {
            _logger.error("No next job! You are done! This should never happen!");
        }else {
            downloading = true;
            String nextPackName = "";
            Iterator iter = jobs.keySet().iterator();
            if (iter.hasNext()) {
                nextPackName = (String) iter.next();
            }

            _logger.debug("Started Downloading from: " + nextPackName);

            String nextFileName = fileNameFromUrl(nextPackName);
            String destination = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder() + "/" + nextFileName;
            File targetFile = new File(destination);

            // Removes any earlier partial or stale archive so the new download writes to an empty
            // destination.
            if (targetFile.exists()) {
                targetFile.delete();
            }

            DownloadManager.Request r = new DownloadManager.Request(Uri.parse(nextPackName));
            r.setDestinationUri(Uri.fromFile(new File(destination)));
            r.setTitle(nextFileName);

            long downloadId = getDownloadManager().enqueue(r);

            // commit writes synchronously, so the id is stored before the listener restarts.
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putLong(downloadIdPrefKey, downloadId);
            editor.commit();

            // Gives the new download a fresh 1 s listener delay.
            restartListener();
        }
    }

    private SharedPreferences preferences;

    final SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
        }
        return preferences;
    }

    final String fileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/"), url.length()).replace("/", "");
    }

    /**
     * onStopDownloadHook runs on the calling thread while the state update is posted to the UI
     * thread; any exception is printed rather than passed to the caller.
     */
    final void updateProgress(String message, Long size) {
        try {
            this.packsScreen.onStopDownloadHook();
            runOnUiThread(new InProgressStateTask(this, message, size));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reset together by onDownloadSucceeded before extraction starts.
     */
    boolean downloadDone = false, extractDone = false, checkDone = false;

    /**
     * Set when the extract prompt of that quality was answered "not now" or cancelled, so the
     * prompt is not raised again; a quality change clears all three.
     */
    boolean dontUnpackSmall = false, dontUnpackMedium = false, dontUnpackLarge = false;

    /**
     * Folder the next extraction writes into; set by ExtractionTask before the extractor is built.
     */
    File extractionTarget;

    final void setExtractionTarget(File target) {
        extractionTarget = target;
    }

    /**
     * Fetches the system download service on first use and reuses it afterwards.
     */
    final DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        }
        return downloadManager;
    }

    /**
     * Registered on the application context and unregistered again in onDestroy.
     */
    private void registerDownloadReceiver() {
        // Any exception from unregistering this fresh instance is ignored; the instance that gets
        // registered is kept in downloadReceiver so onDestroy removes exactly that one.
        OldPacksDownloadCompleteReceiver onComplete = new OldPacksDownloadCompleteReceiver(this);

        try {
            AppContext.getInstance().unregisterReceiver(onComplete);
        }catch(Exception ex) {}

        AppContext.getInstance().registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadReceiver = onComplete;
    }

    /**
     * Formats status and reason for logs: STATUS_FAILED (16) with ERROR_INSUFFICIENT_SPACE (1006)
     * gives "FAILED - ERROR_INSUFFICIENT_SPACE (16-1006)", and STATUS_RUNNING (2) with reason 0
     * gives "RUNNING (2-0)". The raw numbers are always appended, so codes without a name still
     * show.
     */
    final String describeStatus(int status, int reason)
    {
        Pair statusPair = statusPair(status, reason);

        String base = " (" + status + "-" + reason + ")";
        if(((String)statusPair.second).equals(""))
            return ((String)statusPair.first) + base;
        else {
            return ((String)statusPair.first) + " - " + ((String)statusPair.second) + base;
        }
    }

    /**
     * Translates DownloadManager codes into constant names; reasons are resolved only for failed
     * and paused states, and unmatched codes leave empty strings.
     */
    private Pair statusPair(int status, int reason) {
        String status_ = "";
        String reason_ = "";

        switch(status)
        {
            case DownloadManager.STATUS_FAILED: {
                status_ = "FAILED";
                reason_ = "";

                switch (reason){
                    case DownloadManager.ERROR_CANNOT_RESUME: { reason_ = "ERROR_CANNOT_RESUME"; break; }
                    case DownloadManager.ERROR_DEVICE_NOT_FOUND: { reason_ = "ERROR_DEVICE_NOT_FOUND"; break; }
                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS: { reason_ = "ERROR_FILE_ALREADY_EXISTS"; break; }
                    case DownloadManager.ERROR_FILE_ERROR: { reason_ = "ERROR_FILE_ERROR"; break; }
                    case DownloadManager.ERROR_HTTP_DATA_ERROR: { reason_ = "ERROR_HTTP_DATA_ERROR"; break; }
                    case DownloadManager.ERROR_INSUFFICIENT_SPACE: { reason_ = "ERROR_INSUFFICIENT_SPACE"; break; }
                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS: { reason_ = "ERROR_TOO_MANY_REDIRECTS"; break; }
                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE: { reason_ = "ERROR_UNHANDLED_HTTP_CODE"; break; }
                    case DownloadManager.ERROR_UNKNOWN: { reason_ = "ERROR_UNKNOWN"; break; }
                }
                break;
            }
            case DownloadManager.STATUS_PAUSED: {
                status_ = "PAUSED";

                switch (reason){
                    case DownloadManager.PAUSED_QUEUED_FOR_WIFI: { reason_ = "PAUSED_QUEUED_FOR_WIFI"; break; }
                    case DownloadManager.PAUSED_UNKNOWN: { reason_ = "PAUSED_UNKNOWN"; break; }
                    case DownloadManager.PAUSED_WAITING_FOR_NETWORK: { reason_ = "PAUSED_WAITING_FOR_NETWORK"; break; }
                    case DownloadManager.PAUSED_WAITING_TO_RETRY: { reason_ = "PAUSED_WAITING_TO_RETRY"; break; }
                    default: { reason_ = ""; break; }
                }
                break;
            }
            case DownloadManager.STATUS_PENDING: {
                status_ = "PAUSED";
                reason_ = "";
                break;
            }
            case DownloadManager.STATUS_RUNNING: {
                status_ = "RUNNING";
                reason_ = "";
                break;
            }
            case DownloadManager.STATUS_SUCCESSFUL: {
                status_ = "SUCCESSFUL";
                reason_ = "";
                break;
            }
        }

        return new Pair(status_, reason_);
    }

    /**
     * Clears the three stage flags and starts extraction; downloading is cleared only after
     * startExtraction returns, by which point extracting is set, so one of the two flags stays set
     * throughout.
     */
    final void onDownloadSucceeded(BinaryQuality quality) {
        _logger.trace("DoAfterDownloadedSuccesful " + quality);

        this.packsScreen.setStatus("Download Done!\nNow Extract!");

        downloadDone = false;
        extractDone = false;
        checkDone = false;
        startExtraction(quality);
        downloading = false;
    }

    public void onResume() {
        super.onResume();

        stopped = false;

        _logger.trace("onResume()");
        try {
            if (extractor != null) {
            }
        }catch(Exception ex) {
            ex.printStackTrace();
        }

        // The listener starts on every resume, whether or not a download is running.
        startListener();

        // A new check starts only when no download or extraction is active, so coming back to the
        // screen does not launch a second one.
        if (!downloading && !extracting) {
            // Both the shared base flag and this class's static flag must be set; passing true
            // runs the check with directOrAsk set.
            if(Base_ActionBar_Activity.CAME_FROM_FIRST_START && CAME_FROM_FIRST_START) {
                CAME_FROM_FIRST_START = false;
                startDownloadFor(true, "onResume");
            }else {
                CAME_FROM_FIRST_START = false;
                startDefaultDownload();
            }
        }

        findViewById(ViewIds.nmbase_packs_bg).setBackgroundColor(getResources().getColor(DownloadModule.getInstance().getConfig().getBackgroundColor()));
        findViewById(ViewIds.nmbase_packs_contentbg).setBackgroundColor(getResources().getColor(DownloadModule.getInstance().getConfig().getContentBackgroundColor()));

        updateLayoutWeight();
    }

    public void startDefaultDownload() {
        runInBackground(false, getSelectedQuality(), null);
    }

    /**
     * Accepts either a BinaryQuality, which runs that quality with directOrAsk false, or a Boolean
     * used as directOrAsk with the selected quality; any other type throws ClassCastException, and
     * null throws NullPointerException on unboxing.
     */
    public void startDownloadFor(Object directOrAsk_x, String activity) {
        if ((directOrAsk_x instanceof BinaryQuality)) {
            runInBackground(false, (BinaryQuality) directOrAsk_x, activity);
        }else {
            runInBackground(((Boolean)directOrAsk_x).booleanValue(), getSelectedQuality(), activity);
        }
    }

    public BinaryQuality getSelectedQuality(){
        return this.quality;
    }

    /**
     * Each call starts its own thread, so repeated calls run checks at the same time;
     * dbgActivityName is only passed on to the task.
     */
    public void runInBackground(boolean directOrAsk, BinaryQuality quality, String dbgActivityName) {
        Thread qualityCheckerThread = new Thread(new QualityCheckTask(this, quality, dbgActivityName, directOrAsk));
        qualityCheckerThread.start();
    }

    /**
     * startLoading runs even when an extraction is already under way; only the rest is guarded by
     * the static extracting flag.
     */
    final void startExtraction(BinaryQuality quality) {
        this.packsScreen.startLoading();

        if (extracting) {
            _logger.error("Is already extracting! Do nothing!");
        }
        else {
            _logger.trace("Decompress()");

            if (extractor != null) {
                extractor.cancel();
                extractor = null;
            }

            extracting = true;
            this.packsScreen.disableControls();

            String srcFolder = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder();
            // The destination drops the "<storeAppId>/" segment from the archive folder, e.g.
            // "/data/com.app/packs" with id "com.app" gives "/data/packs".
            String dstFolder = srcFolder.replace(SettingsHolder.getInstance().getSettings().getStoreAppId() + "/", "");

            Thread workerThread = new Thread(new ExtractionTask(this, quality, dstFolder));
            workerThread.start();
        }
    }

    /**
     * Children are removed first because File.delete fails on a non-empty directory; delete
     * failures are not reported.
     */
    final void deleteRecursively(File fileOrDirectory) {
        _logger.info("Delete with Content: " + fileOrDirectory.getPath());
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
            }
        }

        fileOrDirectory.delete();
    }

    static Logger _logger = LogManager.getLogger(NMDownload_MultiplePacksActivity_Old.class);


    /**
     * Recursive byte total of all files below a directory; null logs an error and returns 0, and a
     * plain file or an empty or unlistable directory also gives 0.
     */
    public static long folderSize(File directory) {
        long length = 0;
        if(directory == null)
            _logger.error("Directory for GetFolderSize_Base is NULL");
        else if (directory.isDirectory()) {
            File[] filesInFolder = directory.listFiles();
            if (filesInFolder == null || filesInFolder.length == 0) {
                return length;
            }

            for (File file : filesInFolder) {
                if (file.isFile())
                    length += file.length();
                else
                    length += folderSize(file);
            }
        }

        return length;
    }

    public void onStart() {
        super.onStart();
        _logger.trace("onStart()");
    }

    public void onSetupComplete() {

    }

    /**
     * Back presses are ignored until the start-app button is enabled.
     */
    public void onBackPressed() {
        if (this.packsScreen.isStartAppButtonEnabled()) {
            super.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateLayoutWeight();
    }

    /**
     * The content area gets weight 75 in landscape and 100 otherwise; the existing params object
     * is changed in place.
     */
    private void updateLayoutWeight(){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(ViewIds.nmbase_packs_contentbg).getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.weight = 75.0F;
        }else {
            params.weight = 100.0F;
        }
    }

    public void onPause() {
        super.onPause();
        _logger.trace("onPause()");
    }

    public void onStop() {
        stopped = true;
        super.onStop();
        _logger.trace("onStop()");
    }

    /**
     * The receiver was registered on the application context, so it has to be unregistered here
     * explicitly; the listener timer is cancelled first.
     */
    public void onDestroy() {
        super.onDestroy();

        _logger.trace("onDestroy()");

        cancelListener();

        if (downloadReceiver != null) {
            AppContext.getInstance().unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    private boolean stopped = true;
    private OldPacksDownloadCompleteReceiver downloadReceiver;

    /**
     * Difference converted from milliseconds and truncated: 90,000 ms in MINUTES gives 1, and a
     * newDate earlier than oldDate gives a negative value.
     */
    public static long timeBetween(Date oldDate, Date newDate, TimeUnit units) {
        return units.convert(newDate.getTime() - oldDate.getTime(), TimeUnit.MILLISECONDS);
    }

    public DownloadScreen getPacksScreen() {
        return packsScreen;
    }
}
