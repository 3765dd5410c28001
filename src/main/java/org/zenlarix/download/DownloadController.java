/*
 * Drives a download through a chain of states. Each submitRequest stores the state and dispatches
 * it at once, and several handlers submit the next state themselves, so transitions run nested and
 * synchronously on the calling thread. A start click moves to waiting and then to the pre-download
 * checks. The checks then either start the download, pause on a slow-internet dialog whose
 * listeners re-enter submitRequest, or end in a failed result. Statistics go into a lazily created
 * DownloadStatistics, and the two cancel methods stop the task through a Handler message.
 */
package org.zenlarix.download;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.zenlarix.StringResourceIds;
import org.zenlarix.download.env.DownloadFlags;
import org.zenlarix.download.job.ProgressInfo;
import org.zenlarix.download.state.DownloadProgress;
import org.zenlarix.download.state.DownloadResult;
import org.zenlarix.download.state.DownloadStateBase;
import org.zenlarix.download.state.NotInitializedState;
import org.zenlarix.download.state.PreDownloadCheckState;
import org.zenlarix.download.state.PreDownloadCheckSuccessfulState;
import org.zenlarix.download.state.UserInputGivenState;
import org.zenlarix.download.state.WaitingForUserInputState;
import org.zenlarix.download.statistics.DownloadStatistics;
import org.zenlarix.download.callback.DownloadCallback;
import org.zenlarix.download.enums.DownloadState;
import org.zenlarix.download.enums.ErrorType;
import org.zenlarix.download.enums.NetworkType;
import org.zenlarix.download.enums.PreDownloadCheck_Result;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

/**
 * Handles the Application-State.
 */
public class DownloadController
{
    // TODO: how to initialize these boolean structures?
    public static boolean  failOnPosition = false;
    public static boolean  provokeRetry = false;
    public static boolean  simulateServerUnavailable = false;
    public static boolean  simulateFileNotFound = false;
    public static boolean  simulateHttpError = false;

    /**
     * The logger is package-visible so that CancelHandler logs through the same logger.
     */
    static Logger logger = com.daldato.library.logging.LogManager.getLogger(DownloadController.class);

    /**
     * Read once in the constructor from the module singleton and never replaced, so it stays null
     * if the module was not configured at that time.
     */
    private DownloadConfig  config;
    /**
     * Can be null until first use. Read it through getSettings, which creates it on demand.
     */
    private DownloadStatistics                                    settings;

    // save ui here
    private DownloadCallback                                    progressHandler;

    /**
     * Holds the most recently submitted state. Because submissions nest, a handler's own
     * submissions overwrite it before the outer dispatch returns.
     */
    private DownloadStateBase currentRequest = null;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * controller, so cancel messages are handled on that thread.
     */
    private Handler cancelHandler = new CancelHandler(this);

    public DownloadController()
    {
        // The returned instance is discarded. The call only makes sure the defaults singleton
        // exists before the module config is read.
        DownloadModuleDefaults.getInstance();
        config = DownloadModule.getInstance().getConfig();
        // progressHandler is still null at this point, so the not-initialized message reaches no
        // callback.
        submitRequest(new NotInitializedState());
    }

    public DownloadConfig getConfig()
    {
        // The null case is logged but still returned, so callers that dereference the config need
        // a configured module.
        if ( config == null )
        {
            logger.error("You did not configure this module");
        }
        return config;
    }

    /**
     * The ActivityModules DownloadController implementation - handles the State-Machine transactions.
     */
    public void submitRequest(DownloadStateBase request)
    {
        // The request must be non-null: its state is read for this log line before the null check
        // in dispatchRequest is reached.
        logger.debug("====== Request: " + request.getDownloadState());
        // Store the Request
        currentRequest = request;

        // Start the RequestProcessing
        dispatchRequest(request);
    }

    public DownloadStatistics getSettings()
    {
        if ( settings == null )
        {
            settings = new DownloadStatistics();
        }
        return settings;
    }

    public void resetSettings()
    {
        settings = new DownloadStatistics();
    }

    /**
     * This method makes the PreDownloadChecks.
     */
    private void runPreDownloadChecks(PreDownloadCheckState request) {
        // The checking message is shown first, so the UI reflects the running checks before any
        // outcome message replaces it.
        showPreCheckState();

        // Do we have a Context?
        if ( request.getContext() == null ) {
            logger.error("Cant check PreDownloadChecks without Context!");
            submitRequest(new DownloadResult(false, ErrorType.GENERAL_ERROR));
        } else {
            // The try covers both the checks and the dialog. Any exception, such as showing a
            // dialog for an activity that is gone, ends in a GENERAL_ERROR result.
            try {
                // Do the PreDownloadChecks
                PreDownloadCheck_Result preCheckSuccess = checkPreconditions(request.getContext());

                // @formatter:off
                switch ( preCheckSuccess )
                {
                    // checkPreconditions returns SUCCESS for WIFI and for any unlisted network
                    // type, so WIFI is recorded in both cases.
                    case SUCCESS:
                        getSettings().setNetwork(NetworkType.WIFI);
                        getSettings().addPreDownloadChecksTime();
                        // PreDownloadChecks were successful
                        getSettings().setPreDownloadChecksSuccessful(true);

                        // Set Message
                        showPreCheckSuccessful();

                        // Start download progress
                        submitRequest(new PreDownloadCheckSuccessfulState());
                        // Returning skips the shared failure bookkeeping after the switch.
                        return;

                    // The state switches to waiting before the dialog opens. The dialog's
                    // listeners later submit either an accepted input or a failed result, which
                    // resumes the chain.
                    case SLOW_INTERNET:
                        getSettings().addPreDownloadChecksTime();
                        getSettings().setNetwork(NetworkType.MOBILE);

                        // we now just wait for a user interaction
                        submitRequest(new WaitingForUserInputState());

                        // Ask user if download should start anyway
                        new AlertDialog.Builder(request.getContext())
                                .setTitle(
                                        request.getContext().getResources().getString(StringResourceIds.nmdownload_slowinternet_dialog_title))
                                .setMessage(
                                        request.getContext().getResources().getString(StringResourceIds.nmdownload_slowinternet_dialog_message))
                                .setPositiveButton(android.R.string.yes, new AcceptDialogListener(this, request))
                                .setNegativeButton(android.R.string.no, new DeclineDialogListener(this))
                                .setOnCancelListener(new CancelDialogListener(this))
                                .show();
                        return;

                    // NO_INTERNET records the network and then falls through. The other failure
                    // results break to the same path, which records the check time, marks the
                    // checks failed and submits a failed result carrying the check result.
                    case NO_INTERNET:
                        getSettings().setNetwork(NetworkType.NO_NETWORK);
                    case CANT_CREATE_TARGETFOLDERS:
                    case INVALID_JOBLIST:
                    case NOT_ENOUGH_SPACE:
                    case GENERAL_ERROR:
                        break;

                    // Any other result constant returns here with no result submitted, so the
                    // controller stays in its current state.
                    default:
                        return;
                }
                // @formatter:on

                // PreDownloadChecks NOT successful
                getSettings().addPreDownloadChecksTime();
                getSettings().setPreDownloadChecksSuccessful(false);

                // Jump into Finished State
                submitRequest(new DownloadResult(false, preCheckSuccess));
            } catch (Exception ex) {
                ex.printStackTrace();
                logger.error("Seems to be that the Activity is not running anymore!!!");
                submitRequest(new DownloadResult(false, ErrorType.GENERAL_ERROR));
            }
        }
    }

    /**
     * Dispatch the Request to the Handler to change the State.
     */
    private void dispatchRequest(DownloadStateBase request) {
        if ( request == null ) {
            logger.warn("Cant Handle Request without Request (NULL)");
        } else {
            // Each case casts the request to the state class that matches its reported state. The
            // state value and the class must therefore agree, or a ClassCastException is thrown.
            switch ( request.getDownloadState() ) {
                case NOT_INITIALIZED:
                    showNotInitialized((NotInitializedState) request);
                    break;

                case WAITING_FOR_USERINPUT:
                    // just show message; nothing more to do!
                    showWaitingForUserInput();
                    break;

                case USER_INPUT_GIVEN:
                    UserInputGivenState userInput = (UserInputGivenState) request;
                    switch ( userInput.getUserInputType() ) {
                        // Two states are submitted in sequence. First, waiting updates the
                        // progress display. Then the pre-check state runs the checks synchronously
                        // inside this call. Any input type other than the two handled here does
                        // nothing.
                        case START_DOWNLOAD_CLICKED:
                            submitRequest(new WaitingForUserInputState());
                            submitRequest(new PreDownloadCheckState(userInput.getContext()));
                            break;

                        case ACCEPTED_SLOWINTERNET_DOWNLOAD:
                            // This skips the PRE_DOWNLOAD_CHECKS_SUCCESSFUL state. The accept
                            // listener has already marked the checks successful and shown the
                            // message.
                            startDownload();
                            break;

                    }
                    break;

                case PRE_DOWNLOAD_CHECKS:
                    // Start Download when Prechecks were successful
                    runPreDownloadChecks((PreDownloadCheckState) request);
                    break;

                case PRE_DOWNLOAD_CHECKS_SUCCESSFUL:
                    // PreDownloadChecks were successful - continue with download progress
                    startDownload();
                    // show message was done before
                    break;

                case IN_PROGRESS:
                    showProgressFromBackground((DownloadProgress) request);
                    break;

                case FINISHED:
                    showFinished((DownloadResult) request);
                    break;
            }
        }
    }

    private void showPreCheckState() {
        showStateMessage(DownloadState.PRE_DOWNLOAD_CHECKS.GetMessageResourceId());
    }

    /**
     * Package-visible and final so that AcceptDialogListener can show the success message.
     */
    final void showPreCheckSuccessful() {
        showStateMessage(DownloadState.PRE_DOWNLOAD_CHECKS_SUCCESSFUL.GetMessageResourceId());
    }

    private void showInProgressState() {
        showStateMessage(DownloadState.IN_PROGRESS.GetMessageResourceId());
    }

    private void showWaitingForUserInput() {
        // Progress is built by adding the finished counts to the job list's size and total size.
        // For example, a size of 3 with 2 files finished reports 2 of 5 files, and bytes are
        // computed the same way.
        if ( progressHandler != null && getConfig().getJobList() != null )
        {
            progressHandler.onDownloadItem(
                    new ProgressInfo(
                            0 + getConfig().getJobList().getFilesFinished(),
                            getConfig().getJobList().size() + getConfig().getJobList().getFilesFinished(),
                            0 + getConfig().getJobList().getBytesFinished(),
                            getConfig().getJobList().getTotalSize() + getConfig().getJobList().getBytesFinished()));
        }
        showStateMessage(DownloadState.WAITING_FOR_USERINPUT.GetMessageResourceId());
    }

    private void showNotInitialized(NotInitializedState notInitialized) {
        if ( notInitialized == null ) {
            logger.error("Show_Message_NotInitialized() - Cant show NotInitialized, cause notInitializedState is NULL");
        } else {
            showStateMessage(notInitialized.getDownloadState().GetMessageResourceId());
        }
    }

    /**
     * Statistics are updated whether or not a callback exists. Only the UI notification below
     * depends on progressHandler.
     */
    private void showFinished(DownloadResult finished) {
        if ( finished == null ) {
            logger.error("ShowFinished() - Cant show Finished, cause finishedState is NULL");
        } else {
            // TODO: THIS SHOULD NOT BE DONE HERE!!!
            // tell Settings, that download finished.
            getSettings().finishDownload();

            if ( finished.isSuccessful() ) {
                logger.info(finished.toString());

                getSettings().setSuccessful(true);
            } else {
                logger.error(finished.toString());

                getSettings().setSuccessful(false);
                // The result's toString becomes the stored finish message.
                getSettings().setFinishMessage(finished.toString());
            }
            System.gc();

            logger.debug("ShowFinished: " + finished);

            // show Finish Message
            if ( progressHandler != null ) {
                // @formatter:off
                if ( finished.isSuccessful() ) {
                    // TODO: Does this still work ?!?
                    logger.debug("Was successful");

                    // A successful result is reported to the callback through onDownloadStarted.
                    progressHandler.onDownloadStarted();
                } else {
                    // A failure posts up to three messages in order: the generic error, then the
                    // error type if set, then the pre-check result if set. After these,
                    // onDownloadStopped is called.
                    showStateMessage(StringResourceIds.nmdownload_state_error);
                    if ( finished.getErrorType() != null ) {
                        showStateMessage(finished.getErrorType().GetMessageResourceId());
                    }
                    if ( finished.getPreDownloadCheckResult() != null ) {
                        showStateMessage(finished.getPreDownloadCheckResult().GetMessageResourceId());
                    }
                    progressHandler.onDownloadStopped();
                }
                // @formatter:on
            } else {
                logger.debug("Cannot show finished cause of ProgressHandler == NULL ");
            }
        }
    }

    /**
     * Messages are dropped silently while no callback is attached.
     */
    private void showStateMessage(int messageId) {
        if ( progressHandler != null ) {
            progressHandler.onProgress(messageId);
        }
    }

    private void showProgressFromBackground(DownloadProgress progress) {
        if ( progress == null ) {
            logger.error("ShowProgress_FromBackground() - Cant show Progress, cause inProgressState is NULL");
        } else {
            if ( progressHandler != null ) {
                progressHandler.onDownloadItem(progress.getExecution());
            }
        }
    }

    /**
     * The DownloadController uses this method to start the download background task.
     */
    private void startDownload() {
        // The report needs the callback's activity, so it is only sent while a callback exists.
        if ( progressHandler != null ) {
            ErrorReporter.showMessage(progressHandler.getActivity(), "download", "download_started", "Quality: " + getSettings().getChosenQuality() + " - " + getConfig().getJobList());
        }

        // TODO: do not store this in this way!!!
        getSettings().markRealDownloadStarted();

        showInProgressState();

        // A fresh pending list is created for every started download.
        pendingJobs = new ArrayList();

        // Replacing the reference means CancelHandler can only cancel the most recently started
        // task. The job list of the config is passed as the task's input.
        downloadTask = new DownloadTask(this);
        downloadTask.execute(getConfig().getJobList());
    }

    /**
     * Package-visible so that CancelHandler can reach it; it is null until the first download
     * starts.
     */
    DownloadTask downloadTask;
    /**
     * Replaced with an empty list on every start and cancel. On cancel, whatever it holds is
     * handed to the settings store as successful downloads.
     */
    ArrayList    pendingJobs = new ArrayList();

    /**
     * Do all PreConditions, that are needed to start the download.
     * @param context used for the network checks
     * @return the result of the checks
     */
    private PreDownloadCheck_Result checkPreconditions(Context context) {
        // The checks run in a fixed order: config, job filenames, folders, free space, connection,
        // then network type. The first failing check decides the result, so a full card without a
        // network reports NOT_ENOUGH_SPACE.
        logger.trace("Do PreDownloadCheks()");

        PreDownloadCheck_Result result = null;

        // Check for Configuration
        if ( getConfig() == null ) {
            logger.error("PreDownloadChecks: Config isnt set!");
            result = PreDownloadCheck_Result.GENERAL_ERROR;
        } else

            // TODO: if required, we could add special checks for folders and files
            if ( !DownloadFlags.checkJobFilenames(getConfig().getJobList()) ) {
                logger.error("PreDownloadChecks: CheckValidity_JobList fails");
                result = PreDownloadCheck_Result.INVALID_JOBLIST;
            } else if ( !DownloadFlags.checkFolders(getConfig().getJobList()) ) {
                logger.error("PreDownloadChecks: CheckValidity_TargetFolders fails");
                result = PreDownloadCheck_Result.CANT_CREATE_TARGETFOLDERS;
            } else if ( !DownloadFlags.checkFreeSpace(getConfig().getJobList()) ) {
                logger.error("PreDownloadChecks: CheckValidity_SdCardFreeSpace fails");
                result = PreDownloadCheck_Result.NOT_ENOUGH_SPACE;
            } else if ( !DownloadFlags.checkConnection(context) ) {
                logger.error("PreDownloadChecks: HasNetwork fails");
                result = PreDownloadCheck_Result.NO_INTERNET;
            } else {
                // Check for Network
                switch ( DownloadFlags.getNetworkType(context) ) {
                    // WIFI and any network type not listed here count as success.
                    case WIFI:
                    default:
                        result = PreDownloadCheck_Result.SUCCESS;
                        break;
                    case MOBILE:
                        logger.warn("PreDownloadChecks: GetNetworkType is MOBILE; Ask user if he wants to continue!");

                        result = PreDownloadCheck_Result.SLOW_INTERNET;
                        break;
                    // This is reached when the connection check passes but the reported type is
                    // NO_NETWORK.
                    case NO_NETWORK:
                        logger.error("PreDownloadChecks: GetNetworkType is NO_INTERNET");
                        result = PreDownloadCheck_Result.NO_INTERNET;
                        break;
                }
            }

        return result;
    }

    /**
     * The failed USER_LEFT_ACTIVITY result is submitted first. showFinished then updates the
     * statistics and tells the callback before progressHandler is cleared at the end.
     */
    public synchronized void cancelOnUserLeft() {
        logger.warn("Cancel Download, cause the User has left the Activity!");

        // cancel processor
        submitRequest(new DownloadResult(false, ErrorType.USER_LEFT_ACTIVITY));
        if ( cancelHandler != null ) {
            // A zero delay still only queues the message, so on the handler's own thread the task
            // is cancelled after this method returns.
            cancelHandler.sendMessageDelayed(new Message(), 0);
        }

        // reset retry counts (reloads)
        getConfig().getJobList().resetRetryCounts();

        if ( pendingJobs != null && pendingJobs.size() > 0 ) {
            // Jobs still held in pendingJobs are recorded as successful before the list is
            // replaced.
            SettingsHolder.getInstance().getSettings().getSettingsStore().markDownloadsSuccessful(pendingJobs);
        }
        pendingJobs = new ArrayList();
        // Clearing the callback stops any later states from reaching the UI.
        progressHandler = null;
    }

    /**
     * Unlike cancelOnUserLeft, no result is submitted here, so this call leaves statistics and the
     * callback untouched. It only cancels the task and resets the job bookkeeping.
     */
    public synchronized void cancelOnSuccess() {
        logger.warn("Cancel Download, cause the User finished the Download successfully!");

        // cancel processor
        if ( cancelHandler != null ) {
            cancelHandler.sendMessageDelayed(new Message(), 0);
        }

        // reset retry counts (reloads)
        getConfig().getJobList().resetRetryCounts();

        if ( pendingJobs != null && pendingJobs.size() > 0 ) {
            SettingsHolder.getInstance().getSettings().getSettingsStore().markDownloadsSuccessful(pendingJobs);
        }
        pendingJobs = new ArrayList();
        progressHandler = null;
    }
}
