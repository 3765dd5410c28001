/*
 * Base for activities with the left navigation menu. Requests, responses and dialogs follow the
 * same flow as the plain base activity, plus three more request types. One difference: a
 * SubmissionGet request always reaches onSubmissionLoaded, even when its response is null or
 * failed, so a subclass can react to a failed load. InitEventListener clears the menu item
 * listeners and then installs this activity's menu item runnable.
 */
package org.zenlarix.image_advisor.baseactivities;

import android.os.Bundle;
import android.view.View;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.image_advisor.activities.CreateSubmissionActivity;
import org.zenlarix.image_advisor.dialog.LoadingDialogFragment;
import org.zenlarix.image_advisor.dialog.MessageDialogFragment;
import org.zenlarix.image_advisor.dialog.ErrorDialogFragment;
import org.zenlarix.image_advisor.listeners2.DialogResultListener;
import org.zenlarix.image_advisor.listeners2.RequestResponseListener;
import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.model.ExpertProfile;
import org.zenlarix.image_advisor.model.HelpData;
import org.zenlarix.image_advisor.model.OptionListMap;
import org.zenlarix.image_advisor.model.RankList;
import org.zenlarix.image_advisor.model.SpeciesResponse;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.model.SubmissionList;
import org.zenlarix.image_advisor.model.UserProfile;
import org.zenlarix.image_advisor.model.ApiSyncInfo;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_helper.request_data.RequestData;
import org.zenlarix.image_advisor.request_helper.request_data.RequestType;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.request_task.RequestAsyncTask;
import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;
import org.zenlarix.ColorResources;
import org.zenlarix.StringResourceIds;

public abstract class NMIA_BaseLeftMenuActionbarActivity extends Base_LeftNavigation_Activity
	implements 
	DialogResultListener,
	RequestResponseListener,
	ResponseHandler {
	/**
	 * Static, so the logger assigned in each onCreate replaces it for all instances of this class
	 * until the next onCreate.
	 */
	public static Logger _logger = LogManager.getLogger(NMIA_BaseLeftMenuActionbarActivity.class);
	/**
	 * Static, so one loading dialog reference is shared by all instances of this class.
	 */
	static LoadingDialogFragment loadingDialog;
	
	MessageDialogFragment messageDialog;
	ErrorDialogFragment errorDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Init logging with class
		_logger = LogManager.getLoggerFor(this);
		_logger.debug("Opened " + this.getClass().getSimpleName());
		
		// Gets the application context, which lives as long as the app, not this activity.
		AdvisorState.initInfoItems(getApplicationContext());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Runs on every resume, so any subclass coming back to the foreground calls
		// clearStaticPhotos.
		CreateSubmissionActivity.clearStaticPhotos(this);
	}
	
// ****************************************
// Request helper functions
// ****************************************
	
	public void sendRequest(RequestData req, boolean printOnSuccess) {
		// Bound to this activity, so the response arrives in onResponse below; printOnSuccess only
		// goes to RefreshRequestMenuRunnable.
		final ApiRequest rq = new ApiRequest(req, this); 
		// Throw it on the UiThread
		runOnUiThread(new RefreshRequestMenuRunnable(this, printOnSuccess, rq));
    }
	
	/**
	 * The response goes to the given handler, not to this class. It runs on the action bar
	 * activity's UI thread when one exists; otherwise it runs directly, and any exception while
	 * starting is discarded.
	 */
	public static void sendRequestFromAnywhere(RequestData req, ResponseHandler handler) {
		final ApiRequest rq = new ApiRequest(req, handler);
		if (Base_ActionBar_Activity.GetInstance_ActionBar() != null) {
			Base_ActionBar_Activity.GetInstance_ActionBar().runOnUiThread(new ExecuteRequestAsyncRunnable(rq));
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
		// Hidden first so the loading dialog closes on every path, including the early returns.
		this.HideLoadingDialog();
		
		// Programmer messed up?
		if (req == null) {
			showMessageDialog(getResources().getString(StringResourceIds.nmia_dialog_error), 
					getResources().getString(StringResourceIds.nmia_dialog_programerror), 
					"OK", 
					ColorResources.red);
			return;
		}
		
		// The no-network dialog depends on isEnabled. Every type except SubmissionGet stops here;
		// SubmissionGet goes on with resp still null.
		if (resp == null) {
			// No net
			if (req.getRequestData().isEnabled())
				showMessageDialog(getResources().getString(StringResourceIds.nmia_dialog_error), 
						getResources().getString(StringResourceIds.nmia_dialog_youneedinet), 
						"OK", 
						ColorResources.red);
			// Only SubmissionGet is passed on without a result
			if (req.getRequestType() != RequestType.SubmissionGet)
				return;
		}
		
		// The null check is needed because a SubmissionGet can reach this line with no response.
		if (resp != null && resp.isSuccess()) {
			_logger.info("DoAfter_Request_UpdateUi Request --- " + req.getRequestType() + " --- was successfull " + resp);
		} else {
			// Request failed, something is off.
			if (resp != null) {
				// A failed non-null response is logged. If the request is enabled, the
				// couldn't-refresh text and GetMessage are shown. Then only SubmissionGet
				// continues: a failed ProfileGet returns, but a failed SubmissionGet still reaches
				// the switch.
				_logger.error("DoAfter_" + req.getRequestType() + "_Request_UpdateUi Request went wrong!!! " + resp.GetMessage() + " - " + resp.getUserMessage());
				if (req.getRequestData().isEnabled()) {
					showMessageDialog(getResources().getString(StringResourceIds.nmia_dialog_error), 
							getResources().getString(StringResourceIds.nmia_dialog_couldntrefresh) + "\n\n" + resp.GetMessage(),
							"OK", 
							ColorResources.red);
				}
			}
			// Only SubmissionGet is passed on without a successful result
			if (req.getRequestType() != RequestType.SubmissionGet)
				return;
		}
		
		// Update specific UI
		switch (req.getRequestType()) {
			// Every case except SubmissionGet is reached only after a success, so those casts see
			// a successful response of that type's model.
			case SystemStatus:
    			onSystemStatusLoaded((ApiSyncInfo) resp);
    			break;
			case SystemOptions:
    			onSystemOptionsLoaded((OptionListMap) resp);
    			break;
			case Species:
    			onSpeciesLoaded((SpeciesResponse) resp);
    			break;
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
			case CommentSubmit:
				onCommentSubmitted();
				break;
			case SubmissionGet:
				// A null response yields onSubmissionLoaded(null). A failed non-null response is
				// still cast to Submission, so it must be a Submission object or the cast throws.
				if (resp != null)
					onSubmissionLoaded((Submission) resp);
				else
					onSubmissionLoaded(null);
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
			// These three types have no case in the plain base activity; their default hooks log
			// at error level rather than warning.
			case PostAcceptVote:
				onPostAcceptVoteResult((Submission) resp);
				break;
			case DeleteAcceptedVote:
				onDeleteAcceptedVoteResult((Submission) resp);
				break;
			case GetRank:
				onRankLoaded((RankList) resp);
				break;
		}
		return;
	}
	
	public void onRankLoaded(RankList ranking) {
		_logger.error("Need to overwrite this after postacceptvote");
	};
	
	public void onPostAcceptVoteResult(Submission submission) {
		_logger.error("Need to overwrite this after postacceptvote");
	};
	
	public void onDeleteAcceptedVoteResult(Submission submission) {
		_logger.error("Need to overwrite this after deleteacceptedvote");
	};
	
	
	// ****************************************
	// Loading dialog helper functions
	// ****************************************
    
	/**
	 * Shows a message dialog on the UI thread.
	 * Its callback is @method onMessageDialogResult.
	 */
	public void showMessageDialog(String title, String message, String button, Integer color) {
		runOnUiThread(new ShowMessageDialogMenuRunnable(this, title, message, button, color));
	}
	
	/**
	 * Shows an error dialog on the UI thread.
	 * Its callback is @method onErrorDialogResult.
	 */
	public void showAlertDialog(String title, String message, String button, Integer color) {
		runOnUiThread(new ShowErrorDialogMenuRunnable(this, title, message, button, color));
	}
	
	/**
	 * Shows the loading dialog with message on the current activity
	 */
	public void ShowLoadingDialog(String message) {
		runOnUiThread(new ShowLoadingDialogMenuRunnable(this, message));
	}
	
	/**
	 * Hides the loading dialog on the current activity
	 */
	public void HideLoadingDialog() {
		runOnUiThread(new HideLoadingDialogMenuRunnable(this));
	}
	
	/**
	 * Gets the view on which to show the loading dialog
	 */
	@Override
	public View GetLoadingLayer() {
		// Returns null, so no view is given to show the loading dialog on; a subclass can override
		// this to supply one.
		return null;
	}
	
	// ****************************************
	// Abstract "listeners" for children to override
	// ****************************************
	
	public void hideMessageDialog() {
		runOnUiThread(new HideMessageDialogMenuRunnable(this));
	}
	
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
	
	@Override
	public void onErrorDialogResult() {
		// Overwrite this to respond to the dialogs callback
		_logger.info("OnErrorDialogResult on BaseActivity called!!!");
	}
	
	// ****************************************
	// Menu Item Listeners
	// ****************************************
	
	private Runnable _onMenuItemSelected;
	
	// ****************************************
	// Init Listeners
	// ****************************************
	
	@Override
	public void ResetAllEventlistener() {
		// The parent reset runs first; then the runnable is cleared and every listener on the
		// MenuItemPublisher instance is removed.
		super.ResetAllEventlistener();
		
		// Reset our vars
		_onMenuItemSelected = null;
		
		// Reset the menu item listeners
		MenuItemPublisher.getInstance().clearListeners();
	}
	
	@Override
	public void InitEventListener() {
		// Order matters: resetting after the set would null the runnable just assigned.
		ResetAllEventlistener();
		SetAllEventListener();
	}
	
	@Override
	public void SetAllEventListener() {
		// Stores the runnable returned by GetMenuItemSelectedRunnable for this activity.
		_onMenuItemSelected = GetMenuItemSelectedRunnable(this);
	}
	
}
