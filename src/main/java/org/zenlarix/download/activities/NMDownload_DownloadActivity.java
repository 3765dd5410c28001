/*
 * Screen for downloading one quality of the app's file sets. On creation it only opens
 * NMDownload_MultiplePacksActivity and finishes itself. The remaining members read and write
 * per-quality state in the shared SettingsHolder settings store, and treat a non-null downloadTask
 * as a download in progress. When a download is in progress the controls are locked, pause and
 * resume are counted, and leaving the screen cancels it. As the DownloadCallback, progress and
 * result events are handed to runnables on the UI thread, and the store is updated to record the
 * quality as complete or to clear it.
 */
package org.zenlarix.download.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.download.DownloadController;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.download.callback.DownloadCallback;
import org.zenlarix.download.job.ProgressInfo;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SettingsMode;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public class NMDownload_DownloadActivity extends Base_LeftNavigation_Activity implements DownloadCallback {
    /**
     * Built fresh in SetAllEventListener and dropped in ResetAllEventlistener, so it only exists
     * between those two calls.
     */
    private Runnable _onMenuItemSelected;
    TextView titleText;
    TextView statusText;
    ProgressBar progressBar;
    /**
     * Non-null means a download is running. Both releaseDownloadTask and cleanupDownloadTask set
     * it back to null, and onResume, onPause, onBackPressed and the callbacks branch on it.
     */
    DownloadController downloadTask;
    private Button downloadButton;
    private Button removeButton;
    private Button secondaryButton;
    private RadioButton smallRadio;
    private RadioButton mediumRadio;
    private RadioButton largeRadio;
    private RadioGroup qualityGroup;
    static Logger _logger = LogManager.getLogger(NMDownload_DownloadActivity.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.nmdownload_download);

        // Hands the user straight to the multiple-packs screen. Calling finish() afterwards takes
        // this activity off the back stack, so pressing back there does not return here.
        Intent intentStart = new Intent(this, NMDownload_MultiplePacksActivity.class);
        startActivity(intentStart);

        finish();
    }

    /**
     * Starts true, turns false in onResume and true again in onStop, so it is false only while the
     * activity is between resume and stop.
     */
    private boolean stopped = true;

    @Override
    public void onResume() {
        super.onResume();
        stopped = false;

        _logger.trace("onResume()");

        // The config returns color resource ids, which getColor turns into color values before
        // they are applied.
        findViewById(ViewIds.nmbase_download_bg).setBackgroundColor(getResources().getColor(DownloadModule.getInstance().getConfig().getBackgroundColor()));
        findViewById(ViewIds.nmbase_download_contentbg).setBackgroundColor(getResources().getColor(DownloadModule.getInstance().getConfig().getContentBackgroundColor()));

        // With no task, or a task without settings, the user may pick a quality. Otherwise the
        // resume is counted on the task's settings and every control stays locked.
        if (downloadTask == null || downloadTask.getSettings() == null) {
            enableControls(); //enable all things
            refreshQualityView();
        } else {
            downloadTask.getSettings().incrementOnResumeCount();
            disableControls();
        }

        updateContentWeight();

        UpdateContentLanguage(this);
    }

    /**
     * Resets all three radios to black, then turns each one green whose quality has all files.
     * After that it sets the status text and download button for the chosen quality. For example,
     * a chosen Medium that already has all files shows "already have" text, switches to the last
     * target path if one is stored, and disables the button.
     */
    public void refreshQualityView() {
        BinaryQuality selectedQuality = SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality();

        //set disabled text color
        smallRadio.setTextColor(getResources().getColor(ColorResources.black));
        mediumRadio.setTextColor(getResources().getColor(ColorResources.black));
        largeRadio.setTextColor(getResources().getColor(ColorResources.black));

        //set enabled text color for downloaded stuff
        for (BinaryQuality thisQuality : BinaryQuality.values()) {
            // Every enum value is visited. Values with no radio fall through to default and change
            // nothing.
            switch (thisQuality) {
                case Small:
                    if (SettingsHolder.getInstance().getSettings().getSettingsStore().hasAllFilesForQuality(thisQuality))
                        smallRadio.setTextColor(getResources().getColor(ColorResources.green));
                    break;
                case Medium:
                    if (SettingsHolder.getInstance().getSettings().getSettingsStore().hasAllFilesForQuality(thisQuality))
                        mediumRadio.setTextColor(getResources().getColor(ColorResources.green));
                    break;
                case Large:
                    if (SettingsHolder.getInstance().getSettings().getSettingsStore().hasAllFilesForQuality(thisQuality))
                        largeRadio.setTextColor(getResources().getColor(ColorResources.green));
                    break;
                default:
                    //no view here
                    break;
            }
        }

        //set text
        if (selectedQuality != null) {
            //if download for this quality already exist
            if (SettingsHolder.getInstance().getSettings().getSettingsStore().hasAllFilesForQuality(selectedQuality)) {
                _logger.info("You already have all files for this quality: " + selectedQuality);
                statusText.setText(getResources().getString(StringResourceIds.nmdownload_youalreadyhavethisfiles));

                // equals is called on the stored target, so getLastDownloadedTarget must return a
                // non-null string here. An empty string keeps the plain "already have" text.
                if (!SettingsHolder.getInstance().getSettings().getSettingsStore().getLastDownloadedTarget(selectedQuality).equals("")) {
                    // Removes every occurrence of the store app id wrapped in both slashes from
                    // the stored path before showing it below the label.
                    statusText.setText(getResources().getString(StringResourceIds.nmdownload_lastdownloadedto) + "\n" + SettingsHolder.getInstance().getSettings().getSettingsStore().getLastDownloadedTarget(selectedQuality).replace("/" + SettingsHolder.getInstance().getSettings().getStoreAppId() + "/", ""));
                }

                //download button deactivation
                disableDownloadButton();
            } else {
                _logger.info("You need this files for quality: " + selectedQuality);
                statusText.setText(getResources().getString(StringResourceIds.nmdownload_youneedthisfiles));

                //download button activation
                enableDownloadButton();
            }
        }
    }

    /**
     * Gray text marks the disabled state. enableDownloadButton restores the color from the module
     * config.
     */
    public void disableDownloadButton() {
        downloadButton.setEnabled(false);
        downloadButton.setTextColor(getResources().getColor(ColorResources.gray));
    }

    public void enableDownloadButton() {
        downloadButton.setEnabled(true);
        downloadButton.setTextColor(getResources().getColor(DownloadModule.getInstance().getConfig().getTextColor()));
    }

    @Override
    public void onStart() {
        super.onStart();

        _logger.trace("onStart()");
    }

    @Override
    public void onBackPressed() {
        // While a download runs, back opens a yes/no dialog. Yes is handled by
        // ConfirmDialogClickListener, and No only closes the dialog, because its listener is null.
        if (downloadTask != null) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getResources().getString(StringResourceIds.nmdownload_back_pressed_title));
            alert.setMessage(getResources().getString(StringResourceIds.nmdownload_back_pressed_message));
            alert.setPositiveButton(android.R.string.yes, new ConfirmDialogClickListener(this));
            alert.setNegativeButton(android.R.string.no, null);
            alert.show();
        } else {
            // With no task this only marks the settings configured, and then leaves.
            releaseDownloadTask();
            super.onBackPressed();
        }
    }

    /**
     * Cancels as "user left" and drops the reference, so a second call skips the cancel and only
     * marks the settings configured again.
     */
    final void releaseDownloadTask() {
        if (downloadTask != null) {
            downloadTask.cancelOnUserLeft();
            downloadTask = null;
        }
        SettingsHolder.getInstance().markConfigured();
    }

    /**
     * Same as releaseDownloadTask, but it cancels through cancelOnSuccess. onDownloadStarted uses
     * it for the success path.
     */
    final void cleanupDownloadTask() {
        if (downloadTask != null) {
            downloadTask.cancelOnSuccess();
            downloadTask = null;
        }
        SettingsHolder.getInstance().markConfigured();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateContentWeight();
    }

    private void updateContentWeight() {
        LinearLayout.LayoutParams contentLayout = (LinearLayout.LayoutParams) findViewById(ViewIds.nmbase_download_contentbg).getLayoutParams();

        // Any orientation other than landscape, including undefined, gets weight 100. Landscape
        // gets 75.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentLayout.weight = 75;
        } else { //  Configuration.ORIENTATION_PORTRAIT
            contentLayout.weight = 100;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        _logger.trace("onPause()");

        // A pause is only counted when a task with settings exists, which mirrors the resume count
        // in onResume.
        if (downloadTask != null && downloadTask.getSettings() != null)
            downloadTask.getSettings().incrementOnPauseCount();
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return SettingsMode.DOWNLOADS;
    }

    @Override
    public RootType GetCurrentRootType() {
        return RootType.SETTINGS;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_download_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_download_menu);
    }

    @Override
    public View GetLoadingLayer() {
        return findViewById(ViewIds.nmdownload_loading_layer);
    }

    @Override
    public void onStop() {
        // The flag is set before super.onStop so it is already true while the rest of the stop
        // runs.
        stopped = true;
        super.onStop();
        _logger.trace("onStop()");
        // Any running download is cancelled as "user left" whenever the activity stops, not only
        // on back.
        releaseDownloadTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        _logger.trace("onDestroy()");
        // Clears keep-screen-on so the window no longer holds the display awake after destruction.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Gives date2 minus date1, converted from milliseconds. TimeUnit.convert truncates toward
     * zero, so 90,000 ms in MINUTES gives 1, and a date2 earlier than date1 gives a negative
     * result.
     */
    public static long elapsedTime(Date date1, Date date2, TimeUnit timeUnit) {
        long timeDifference = date2.getTime() - date1.getTime();
        return timeUnit.convert(timeDifference, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onDownloadItem(ProgressInfo progressInfo) {
        // The runnable updates views, so it is always posted through runOnUiThread rather than run
        // on the caller's thread.
        runOnUiThread(new UpdateProgressRunnable(this, progressInfo));
    }

    @Override
    public void onProgress(int result) {
        runOnUiThread(new SetStatusTextRunnable(this, result));
    }

    @Override
    public void onDownloadStarted() {
        // The task's settings are logged before cleanupDownloadTask nulls downloadTask. Moving
        // this line below the cleanup would dereference null.
        _logger.debug(downloadTask.getSettings().toString());

        System.gc();

        //Disconnect downloadTask from us
        cleanupDownloadTask();

        BinaryQuality doneWithQuality = SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality();

        //report, that we are finished
        ErrorReporter.showMessage(NMDownload_DownloadActivity.this, "download", "download_finished_successful", "Quality: " + doneWithQuality);
        // Marks the chosen quality complete and stores the current target folder, which
        // refreshQualityView later shows as the last download location.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setAllFilesForQuality(doneWithQuality);
        SettingsHolder.getInstance().getSettings().getSettingsStore().setLastDownloadedTarget(doneWithQuality, SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder());

        // A failure to post the success dialog is logged instead of thrown, so the store updates
        // above still stand.
        try {
            runOnUiThread(new ShowSuccessDialogRunnable(this));
        } catch (Exception e) {
            _logger.error("Finished download successful, but activity wansnt found anymore");
            e.printStackTrace();
        }
    }

    public void enableControls() {
        enableDownloadButton();

        removeButton.setEnabled(true);
        removeButton.setTextColor(getResources().getColor(DownloadModule.getInstance().getConfig().getTextColor()));

        // The group, each of its children and the three radios are enabled separately.
        // disableControls mirrors every step.
        qualityGroup.setEnabled(true);
        for (int i = 0; i < qualityGroup.getChildCount(); i++) {
            qualityGroup.getChildAt(i).setEnabled(true);
        }
        smallRadio.setEnabled(true);
        mediumRadio.setEnabled(true);
        largeRadio.setEnabled(true);

        secondaryButton.setEnabled(true);
        secondaryButton.setTextColor(getResources().getColor(DownloadModule.getInstance().getConfig().getTextColor()));
    }

    public void disableControls() {
        disableDownloadButton();

        removeButton.setEnabled(false);
        removeButton.setTextColor(getResources().getColor(ColorResources.gray));

        qualityGroup.setEnabled(false);
        for (int i = 0; i < qualityGroup.getChildCount(); i++) {
            qualityGroup.getChildAt(i).setEnabled(false);
        }
        smallRadio.setEnabled(false);
        mediumRadio.setEnabled(false);
        largeRadio.setEnabled(false);

        secondaryButton.setEnabled(false);
        secondaryButton.setTextColor(getResources().getColor(ColorResources.gray));
    }

    @Override
    public void onDownloadStopped() {
        // The chosen quality is marked incomplete on every stop, whether or not the user had
        // started it.
        BinaryQuality doneWithQuality = SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality();
        SettingsHolder.getInstance().getSettings().getSettingsStore().clearAllFilesForQuality(doneWithQuality);

        System.gc();

        // The failure message only appears when the user had pressed start.
        // downloadTask.getSettings() is not null-checked here, so a task must carry settings.
        if (downloadTask != null && downloadTask.getSettings().hasUserClickedStart()) {
            _logger.debug(downloadTask.getSettings().toString());

            ErrorReporter.showMessage(NMDownload_DownloadActivity.this, "download", "download_finished_failed", "Quality: " + doneWithQuality);
        } else { // user didnt even start the download for that quality
            _logger.debug("User doesnt even Started the Download, so dont show any Statistics");
        }

        try {
            // A failure event is only reported when the application is an AppContext and a task
            // with settings still exists. If reading the title throws, the simple class name is
            // used instead.
            if (getApplication() instanceof AppContext && downloadTask != null && downloadTask.getSettings() != null) {
                String titleTextString;
                try {
                    titleTextString = titleText.getText().toString();
                } catch (Exception e) {
                    titleTextString = getClass().getSimpleName();
                }

                ErrorReporter.reportEvent("download_failed", titleTextString, downloadTask.getSettings().toString());
            }
        } catch (Exception e) {
            _logger.error("Cannot Report DownloadReport after Fail " + e.toString());
            e.printStackTrace();
        }

        // Posting is wrapped like the success path, so a failed post only logs.
        try {
            runOnUiThread(new ShowFinishedDialogRunnable(this));
        } catch (Exception e) {
            _logger.error("Finished download with error, but activity wansnt found anymore");
            e.printStackTrace();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void ResetAllEventlistener() {
        super.ResetAllEventlistener();
        // Drops the menu runnable and clears every listener on the shared MenuItemPublisher, not
        // only those registered here.
        _onMenuItemSelected = null;

        MenuItemPublisher.getInstance().clearListeners();
    }

    @Override
    public void InitEventListener() {
        super.InitEventListener();
    }

    @Override
    public void SetAllEventListener() {
        super.SetAllEventListener();
        _onMenuItemSelected = new MenuItemSelectedRunnable(this);
    }
}
