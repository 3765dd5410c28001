/*
 * Base for the app's activities without the left menu. It sends API requests and receives their
 * responses in onResponse. Each response becomes either an error dialog or a call to one typed
 * hook such as onProfileLoaded. A subclass calls sendRequest and overrides only the hooks for the
 * request types it sends; the defaults just log a warning. All dialog show and hide calls go
 * through runOnUiThread, so any thread may call them.
 */
package org.zenlarix.image_advisor.baseactivities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.image_advisor.activities.CreateSubmissionActivity;
import org.zenlarix.image_advisor.dialog.ErrorDialogFragment;
import org.zenlarix.image_advisor.dialog.LoadingDialogFragment;
import org.zenlarix.image_advisor.dialog.MessageDialogFragment;
import org.zenlarix.image_advisor.listeners2.DialogResultListener;
import org.zenlarix.image_advisor.listeners2.RequestResponseListener;
import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.model.ExpertProfile;
import org.zenlarix.image_advisor.model.HelpData;
import org.zenlarix.image_advisor.model.OptionListMap;
import org.zenlarix.image_advisor.model.SpeciesResponse;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.model.SubmissionList;
import org.zenlarix.image_advisor.model.UserProfile;
import org.zenlarix.image_advisor.model.ApiSyncInfo;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_helper.request_data.RequestData;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.request_task.RequestAsyncTask;
import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;
import org.zenlarix.ColorResources;
import org.zenlarix.StringResourceIds;

public abstract class NMIA_BaseActivity extends FragmentActivity implements 
	DialogResultListener, 
	RequestResponseListener,
	ResponseHandler {
	
	/**
	 * Starts as the class-wide logger; onCreate replaces it with one for the concrete subclass, so
	 * log lines name the real activity.
	 */
	public Logger _logger = LogManager.getLogger(NMIA_BaseActivity.class);
	/**
	 * Static, so one loading dialog reference is shared by every instance of this class rather
	 * than held per activity.
	 */
	static LoadingDialogFragment loadingDialog;
	MessageDialogFragment messageDialog;
	ErrorDialogFragment errorDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Init logging with class
		_logger = LogManager.getLoggerFor(this);
		_logger.debug("Opened " + this.getClass().getSimpleName());
		
		// Gets the application context, which lives as long as the app, not this activity.
		AdvisorState.initInfoItems(getApplicationContext());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every return to the foreground, not only the first start, so each resume of any
		// subclass calls clearStaticPhotos.
		CreateSubmissionActivity.clearStaticPhotos(this);
	}
	
// ****************************************
// Request helper functions
// ****************************************
	
	public void sendRequest(RequestData req, boolean printOnSuccess) {
		// The request is bound to this activity as its handler, so the response comes back through
		// onResponse below.
		final ApiRequest rq = new ApiRequest(req, this); 
		// Throw it on the UiThread
		runOnUiThread(new RefreshRequestRunnable(this, printOnSuccess, rq));
    }
    
    /**
     * Static entry point for code with no activity: the response goes to the given handler, not to
     * onResponse here. When an action bar activity exists the request starts on its UI thread;
     * otherwise a RequestAsyncTask runs from the current thread, and any exception while starting
     * it is caught and dropped.
     */
    public static void sendRequestFromAnywhere(RequestData req, ResponseHandler handler) {
		final ApiRequest rq = new ApiRequest(req, handler);
		if (Base_ActionBar_Activity.GetInstance_ActionBar() != null) {
			Base_ActionBar_Activity.GetInstance_ActionBar().runOnUiThread(new ExecuteRequestRunnable(rq));
		} else {
			// No activity available, try to go direct
			try {
				new RequestAsyncTask().execute(new ApiRequest[] { rq });
			}
			catch (Exception e) { }
		}
    }
    
	@Override
	public void onResponse(ApiRequest req, BaseResponse resp) {
		
		// Hidden first so the loading dialog closes on every path below, including both early
		// returns.
		this.HideLoadingDialog();
		
		// Programmer messed up?
		if (req == null) {
			showMessageDialog(getResources().getString(StringResourceIds.nmia_dialog_error), 
					getResources().getString(StringResourceIds.nmia_dialog_programerror), 
					"OK", 
					ColorResources.red);
			return;
		}
		
		// A null response counts as no network connection: the dialog appears only if the request
		// data is enabled, and no hook is called either way.
		if (resp == null) {
			// No net
			if (req.getRequestData().isEnabled())
				showMessageDialog(getResources().getString(StringResourceIds.nmia_dialog_error), 
						getResources().getString(StringResourceIds.nmia_dialog_youneedinet), 
						"OK", 
						ColorResources.red);
			return;
		}
		
		// On success the request type picks exactly one hook and the response is cast to that
		// type's model; for example a ProfileGet response must be a UserProfile and goes to
		// onProfileLoaded. A type with no case here is only logged.
		if (resp.isSuccess()) {
			_logger.info("DoAfter_Request_UpdateUi Request --- " + req.getRequestType() + " --- was successfull " + resp);
			
			// Update specific UI
			switch (req.getRequestType()) {
				case SystemStatus:
	    			onSystemStatusLoaded((ApiSyncInfo) resp);
	    			break;
				case SystemOptions:
	    			onSystemOptionsLoaded((OptionListMap) resp);
	    			break;
				case Species:
	    			onSpeciesLoaded((SpeciesResponse) resp);
	    			break;
				// Both list request types reach the same hook, so the call alone does not say
				// which one produced the list.
				case SubmissionList_All:
	    			onSubmissionListLoaded((SubmissionList) resp);
	    			break;
				case SubmissionList_ByMemberId:
	    			onSubmissionListLoaded((SubmissionList) resp);
	    			break;
				case ProfileGet:
	    			onProfileLoaded((UserProfile) resp);
	    			break;
				case ExpertProfileGet:
					onExpertProfileLoaded((ExpertProfile) resp);
					break;
				// The CommentSubmit and VoteSubmit hooks take no argument, so the response body is
				// dropped after the success check.
				case CommentSubmit:
					onCommentSubmitted();
					break;
				case SubmissionGet:
					onSubmissionLoaded((Submission) resp);
					break;
				case VoteSubmit:
					onVoteSubmitted();
					break;
				case SubmissionSubmit:
					onSubmissionSubmitted((Submission) resp);
					break;
				case GetHelp:
					onHelpLoaded((HelpData) resp);
					break;
			}
			return;
		}
		
		// Request failed, something is off.
		_logger.error("DoAfter_" + req.getRequestType() + "_Request_UpdateUi Request went wrong!!! " + resp.GetMessage() + " - " + resp.getUserMessage());
		// Dialog text is the couldn't-refresh string, a blank line, then GetMessage; the user
		// message is only logged. A disabled request shows nothing, and no hook runs.
		if (req.getRequestData().isEnabled())
			showMessageDialog(getResources().getString(StringResourceIds.nmia_dialog_error), 
					getResources().getString(StringResourceIds.nmia_dialog_couldntrefresh) + "\n\n" + resp.GetMessage(),
					"OK", 
					ColorResources.red);
		return;
	}
	
	// ****************************************
	// Loading dialog helper functions
	// ****************************************
    
	/**
	 * Shows a message dialog on the UI thread.
	 * Its callback is @method onMessageDialogResult.
	 */
	public void showMessageDialog(String title, String message, String button, Integer color) {
		// runOnUiThread runs the runnable at once when already on the UI thread and posts it
		// otherwise, so this works from background threads.
		runOnUiThread(new ShowMessageDialogRunnable(this, title, message, button, color));
	}
	
	/**
	 * Shows an error dialog on the UI thread.
	 * Its callback is @method onErrorDialogResult.
	 */
	public void showAlertDialog(String title, String message, String button, Integer color) {
		runOnUiThread(new ShowErrorDialogRunnable(this, title, message, button, color));
	}
	
	/**
	 * Shows the loading dialog with message on the current activity
	 */
	public void ShowLoadingDialog(String message) {
		runOnUiThread(new ShowLoadingDialogRunnable(this, message));
	}
	
	/**
	 * Hides the loading dialog on the current activity
	 */
	public void HideLoadingDialog() {
		runOnUiThread(new HideLoadingDialogRunnable(this));
	}
	
	// ****************************************
	// Abstract "listeners" for children to override
	// ****************************************
	
	public void hideMessageDialog() {
		runOnUiThread(new HideMessageDialogRunnable(this));
	}
	
	/**
	 * Each default hook only logs a warning; subclasses override the ones matching the requests
	 * they send.
	 */
	public void onExpertProfileLoaded(ExpertProfile expertProfile) {
		_logger.warn("Needs to be overwritten");
	}
	
	public void onProfileLoaded(UserProfile values) {
		_logger.warn("Needs to be overwritten");
	}
	
	public void onHelpLoaded(HelpData values) {
		_logger.warn("Needs to be overwritten");
	}
	
	public void onSystemStatusLoaded(ApiSyncInfo values) {
		_logger.warn("Needs to be overwritten");
	}
	
	public void onSystemOptionsLoaded(OptionListMap values) {
		_logger.warn("Needs to be overwritten");
	}
	
	public void onSpeciesLoaded(SpeciesResponse species) {
		_logger.warn("Needs to be overwritten");
	}
	
	public void onSubmissionListLoaded(SubmissionList submissionList) {
		_logger.warn("Needs to be overwritten");
	}
	
	public void onSubmissionSubmitted(Submission submission) {
		_logger.warn("Needs to be overwritten");
	}
	
	public void onCommentSubmitted() {
		_logger.warn("Needs to be overwritten");
	}
	
	public void onSubmissionLoaded(Submission submission) {
		_logger.warn("Needs to be overwritten");
	}
	
	public void onVoteSubmitted() {
		_logger.warn("Needs to be overwritten");
	}
	
	// ****************************************
	// MessageDialog / ErrorDialog listeners
	// ****************************************
	
	@Override
	public void onMessageDialogResult() {
		// Overwrite this to respond to the dialogs callback
		_logger.info("OnMessageDialogResult on BaseActivity called!!!");
	}
	
	/**
	 * Called when the error dialog closes; the default only logs.
	 */
	@Override
	public void onErrorDialogResult() {
		// Overwrite this to respond to the dialogs callback
		_logger.info("OnErrorDialogResult on BaseActivity called!!!");
	}
	
	
}
