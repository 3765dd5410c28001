/*
 * Base activity for left-menu screens with action-bar items that sends API requests, shows
 * loading, message and error dialogs, and routes each response to a per-type handler. sendRequest
 * optionally opens a loading dialog and starts a RequestAsyncTask with an ApiRequest that carries
 * this activity. onResponse hides the loading dialog, reports failures and dispatches to the
 * handle methods, which only log unless a subclass overrides them. All dialog changes are posted
 * through runOnUiThread, and the loading dialog reference is static, so every instance of this
 * class and its subclasses shares it.
 */
package org.zenlarix.image_advisor.baseactivities;

import android.os.Bundle;
import android.view.View;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.ColorResources;
import org.zenlarix.StringResourceIds;
import org.zenlarix.image_advisor.activities.CreateSubmissionActivity;
import org.zenlarix.image_advisor.dialog.ErrorDialogFragment;
import org.zenlarix.image_advisor.dialog.LoadingDialogFragment;
import org.zenlarix.image_advisor.dialog.MessageDialogFragment;
import org.zenlarix.image_advisor.listeners2.DialogResultListener;
import org.zenlarix.image_advisor.listeners2.RequestResponseListener;
import org.zenlarix.image_advisor.model.ApiSyncInfo;
import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.model.ExpertProfile;
import org.zenlarix.image_advisor.model.HelpData;
import org.zenlarix.image_advisor.model.OptionListMap;
import org.zenlarix.image_advisor.model.SpeciesResponse;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.model.SubmissionList;
import org.zenlarix.image_advisor.model.UserProfile;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_helper.request_data.RequestData;
import org.zenlarix.image_advisor.request_helper.request_data.RequestType;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.request_task.RequestAsyncTask;
import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_WithActionBarItems_Activity;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public abstract class NMIA_BaseLeftMenuActionbarMenuItemsActivity extends
        Base_LeftNavigation_WithActionBarItems_Activity implements
        DialogResultListener, RequestResponseListener, ResponseHandler {

    /**
     * Static, so one activity can close a loading dialog that another instance opened;
     * ShowLoadingDialog assigns it and HideLoadingDialog resets it to null.
     */
    static LoadingDialogFragment loadingDialog;
    /**
     * Not assigned in this class; hideMessageDialog dismisses whatever it holds and clears it.
     */
    MessageDialogFragment messageDialog;
    /**
     * Holds the latest dialog created by showErrorDialog; a new error replaces the reference
     * without dismissing the previous dialog.
     */
    ErrorDialogFragment errorDialog;

    /**
     * Assigned by SetAllEventListener and set back to null by ResetAllEventlistener.
     */
    private Runnable _onMenuItemSelected;


    /**
     * Class-level logger used until onCreate swaps in one obtained for the running instance.
     */
    public Logger _logger = LogManager.getLogger(NMIA_BaseLeftMenuActionbarMenuItemsActivity.class);

    /**
     * CONSTRUCTOR
     */
    public NMIA_BaseLeftMenuActionbarMenuItemsActivity() {
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaced after super.onCreate; anything logged earlier goes through the class-level
        // logger.
        _logger = LogManager.getLoggerFor(this);

        _logger.debug("Opened " + this.getClass().getSimpleName());

        // DONT DELETE --- important
        AdvisorState.initInfoItems(getApplicationContext());
    }

    @Override
    public void onResume() {
        // On every resume of any subclass, after the superclass resume, the photos
        // CreateSubmissionActivity keeps in static state are cleared.
        super.onResume();
        // DONT DELETE --- important
        CreateSubmissionActivity.clearStaticPhotos(this);
    }

    /**
     * METHODS
     */

    public void sendRequest(final RequestData requestData, final boolean refresh) {

        // Built on the calling thread with this activity passed in; only opening the dialog and
        // starting the task move to the UI thread.
        final ApiRequest request_ = new ApiRequest(requestData, this);

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // With refresh false no dialog is opened, but onResponse still calls
                // HideLoadingDialog, which closes whatever loading dialog the static field holds
                // at that moment.
                if (refresh) {
                    ShowLoadingDialog(getResources().getString(StringResourceIds.nmia_dialog_refresh));
                }

                // start the request (as an ApiRequest array: doInBackground casts its arguments to one)
                RequestAsyncTask task = new RequestAsyncTask();
                task.execute(new ApiRequest[]{request_});
            }
        });
    }

    /**
     * visible to allow subclasses to overwrite their own implementation
     * if needed somehow...
     *
     * @param request MUST be set if successful
     * @param response null if no response was received
     */
    @Override
    public void onResponse(ApiRequest request, BaseResponse response) {

        // Runs first on every path, including the early returns, so a dialog opened by sendRequest
        // does not stay on screen.
        HideLoadingDialog();

        // A null request cannot be routed, so a generic program-error dialog is shown and no
        // handler is called.
        if (request == null) {
            showErrorDialog(
                    getResources().getString(StringResourceIds.nmia_dialog_error),
                    getResources().getString(StringResourceIds.nmia_dialog_programerror), "OK", ColorResources.red);
            return;
        }

        // if no response or not successful, show alert and return, except for submission lists
        if ((response == null) || (!response.isSuccess())) {

            // No response at all: if the request data is enabled, the user sees the no-internet
            // error. Example: a Species request with a null response shows that dialog and
            // returns; a SubmissionList_All request with a null response skips the return, skips
            // the second dialog because the response is null, and reaches
            // handleSubmissionList(null).
            if (response == null) {
                if (request.getRequestData().isEnabled()) {
                    showErrorDialog(
                            getResources().getString(StringResourceIds.nmia_dialog_error),
                            getResources().getString(StringResourceIds.nmia_dialog_youneedinet), "OK", ColorResources.red);
                }

                if ((request.getRequestType() != RequestType.SubmissionList_All) &&
                        (request.getRequestType() != RequestType.SubmissionList_ByMemberId)) {
                    return;
                }
            }

            // Reached for every failed response and for submission-list requests with no response;
            // a null response is printed as "null" in the message.
            _logger.error("DoAfter_" + request.getRequestType() + "_Request_UpdateUi Request went wrong!!! " + response);

            // Only a non-null failed response adds the server text from GetMessage below the
            // couldn't-refresh line; when isEnabled is false only the log entry is written.
            if (request.getRequestData().isEnabled() && (response != null)) {
                showErrorDialog(
                        getResources().getString(StringResourceIds.nmia_dialog_error),
                        getResources().getString(StringResourceIds.nmia_dialog_couldntrefresh) + "\n\n" + response.GetMessage(), "OK", ColorResources.red);
            }

            // Submission-list requests fall through to the switch even after a failure, so their
            // screen can react to the failed or missing response; every other type stops here.
            if ((request.getRequestType() != RequestType.SubmissionList_All) &&
                    (request.getRequestType() != RequestType.SubmissionList_ByMemberId)) {
                return;
            }
        }
        else {
            _logger.info("DoAfter_Request_UpdateUi Request --- " + request.getRequestType() + " --- was successfull " + response);
        }

        // switch the responses and call the needed updates for each response
        switch (request.getRequestType()) {

            // Each case casts the response to the model type its request returns and hands it to
            // the matching handler; only the submission-list cases can get here with a null or
            // unsuccessful response.
            case SystemStatus:
                handleSystemStatus((ApiSyncInfo) response);
                break;

            case SystemOptions:
                handleSystemOptions((OptionListMap) response);
                break;

            case Species:
                handleSpecies((SpeciesResponse) response);
                break;

            case SubmissionList_All:
                // Both branches pass the same value; the null branch states outright that a
                // missing response still reaches the handler.
                if (response != null) {
                    handleSubmissionList((SubmissionList) response);
                }
                else {
                    handleSubmissionList(null);
                }
                break;
            case SubmissionList_ByMemberId:
                if (response != null) {
                    handleSubmissionList((SubmissionList) response);
                }
                else {
                    handleSubmissionList(null);
                }
                break;

            case ProfileGet:
                handleProfile((UserProfile) response);
                break;

            case ExpertProfileGet:
                handleExpertProfile((ExpertProfile) response);
                break;

            // Comment and vote submissions pass no response object on, so their handlers take no
            // argument.
            case CommentSubmit:
                handleCommentSubmit();
                break;

            case SubmissionGet:
                handleSubmissionGet((Submission) response);
                break;

            case VoteSubmit:
                handleVoteSubmit();
                break;

            case SubmissionSubmit:
                handleSubmission((Submission) response);
                break;

            case GetHelp:
                handleGetHelp((HelpData) response);
                break;

            // Request types without a case are logged above as succeeded or failed but otherwise
            // ignored.
            default:
                break;
        }
    }

    /**
     * Default implementation, plain and simple
     * @param title
     * @param message
     * @param buttonText
     */
    public void showErrorDialog(final String title, final String message, final String buttonText, final Integer iconColor) {

        // Everything runs in one UI-thread runnable; the hide calls made inside it are already on
        // the UI thread, where runOnUiThread runs its action at once, so the old dialogs are gone
        // before the error dialog is shown.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideMessageDialog();
                HideLoadingDialog();
                try {
                    // A failure to create or show the dialog is logged with its title and message
                    // and is not rethrown.
                    errorDialog = ErrorDialogFragment.newInstance(title, message, buttonText, iconColor);
                    errorDialog.show(getSupportFragmentManager(), "dialog_error");
                } catch (Exception ex) {
                    _logger.warn("Cant ShowErrorDialog " + title + " - " + message);
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public View GetLoadingLayer() {
        // No overlay view is supplied here; this class shows loading only through
        // LoadingDialogFragment.
        return null;
    }

    /**
     * Default implementation, plain and simple
     * @param message
     */
    public void ShowLoadingDialog(final String message) {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideMessageDialog();
                // Any previous loading dialog is closed and the static field cleared before the
                // new one is assigned, so only one loading dialog is tracked at a time.
                HideLoadingDialog();

                try {
                    // The tag "dialog_loading" names the fragment in the support FragmentManager;
                    // storing it statically lets HideLoadingDialog from any instance close it.
                    loadingDialog = LoadingDialogFragment.newInstance(message);
                    loadingDialog.show(getSupportFragmentManager(), "dialog_loading");
                } catch (Exception ex) {
                    _logger.warn("Cant ShowLoadingDialog " + message);
                    ex.printStackTrace();
                }

            }
        });
    }

    /**
     * Default implementation, plain and simple
     */
    public void ShowLoadingDialog() {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideMessageDialog();
                HideLoadingDialog();

                try {
                    // Same steps as the message variant, but the dialog is created without a
                    // message argument.
                    loadingDialog = LoadingDialogFragment.newInstance();
                    loadingDialog.show(getSupportFragmentManager(), "dialog_loading");
                } catch (Exception ex) {
                    _logger.warn("Cant ShowLoadingDialog");
                    ex.printStackTrace();
                }

            }
        });

    }

    /**
     * Default implementation, plain and simple
     * Handling of working with non UI thread is done automatically, no need to run on UI thread
     */
    public void HideLoadingDialog() {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null field means there is nothing to hide, so repeated calls do nothing;
                // markDone is used rather than dismiss, and the field is cleared only if markDone
                // does not throw.
                if (loadingDialog != null) {
                    try {
                        loadingDialog.markDone();
                        loadingDialog = null;
                    }
                    catch (Exception ex) {
                        _logger.warn("Cant HideLoadingDialog");
                        ex.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Default implementation, plain and simple
     * Handling of working with non UI thread is done automatically, no need to run on UI thread
     */
    public void hideMessageDialog() {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same guard for the message dialog: a dismiss failure is logged and leaves the
                // reference in place.
                if (messageDialog != null) {
                    try {
                        messageDialog.dismiss();
                        messageDialog = null;
                    }
                    catch (Exception ex) {
                        _logger.warn("Cant HideMessageDialog");
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Each default handler only logs a warning; a subclass overrides the ones for the request
     * types it sends.
     */
    public void handleSystemStatus(ApiSyncInfo received) {
        _logger.warn("Needs to be overwritten");
    }

    public void handleSystemOptions(OptionListMap received) {
        _logger.warn("Needs to be overwritten");
    }

    public void handleSpecies(SpeciesResponse received) {
        _logger.warn("Needs to be overwritten");
    }

    /**
     * Can receive null when a submission-list request got no response, or an unsuccessful response
     * when the server reported a failure.
     */
    public void handleSubmissionList(SubmissionList received) {
        _logger.warn("Needs to be overwritten");
    }

    public void handleSubmission(Submission received) {
        _logger.warn("Needs to be overwritten");
    }



    public void handleCommentSubmit() {
        _logger.warn("Needs to be overwritten");
    }

    public void handleProfile(UserProfile received) {
        _logger.warn("Needs to be overwritten");
    }

    public void handleExpertProfile(ExpertProfile received) {
        _logger.warn("Needs to be overwritten");
    }

    public void handleSubmissionGet(Submission received) {
        _logger.warn("Needs to be overwritten");
    }

    public void handleVoteSubmit() {
        _logger.warn("Needs to be overwritten");
    }


    /**
     * Same logging default for help data.
     */
    public void handleGetHelp(HelpData received) {_logger.warn("Needs to be overwritten"); }


    /**
     * Receives the result of the message dialogs; subclasses may overwrite it.
     */
    @Override
    public void onMessageDialogResult() {
        // Only logs; nothing in this class reacts when a message dialog closes.
        _logger.info("OnMessageDialogResult on BaseActivity called!!!");
    }


    /**
     * Receives the result of the error dialogs; subclasses may overwrite it.
     */
    @Override
    public void onErrorDialogResult() {
        // Only logs; an error dialog closing triggers no further action here.
        _logger.info("OnErrorDialogResult on BaseActivity called!!!");
    }

    @Override
    public void ResetAllEventlistener() {
        // The superclass reset runs first; then this class drops its menu runnable and purges the
        // MenuItemPublisher singleton.
        super.ResetAllEventlistener();

        _onMenuItemSelected = null;

        // unsubscribe menu item
        MenuItemPublisher.getInstance().purge();
    }

    @Override
    public void InitEventListener() {
        // Reset comes before set, so calling this again replaces the listeners instead of adding a
        // second set.
        ResetAllEventlistener();

        SetAllEventListener();
    }

    @Override
    public void SetAllEventListener() {

        // The runnable comes from the superclass's GetMenuItemSelectedRunnable for this activity;
        // it is only kept here and cleared on reset.
        _onMenuItemSelected = GetMenuItemSelectedRunnable(this);
    }

}
