/*
 * Base activity for screens that exchange requests with the sightings server. sendRequest wraps a
 * request with this activity as its ResponseCallback, can show a loading dialog, and posts a
 * RequestRunner to the UI thread. Each answer comes back through onResult. It hides the loading
 * dialog and turns a null request, a null response or a failed response into an error dialog. On
 * success it dispatches by request type to on...Result hooks, which subclasses override; the
 * default hooks only log a warning. Every dialog show or hide is posted with runOnUiThread, so
 * these helpers can be called from any thread.
 */
package org.zenlarix.nm_sightings.activities;

import android.os.Bundle;
import android.view.View;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.ColorResources;
import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.SimpleCallback;
import org.zenlarix.nm_sightings.callbacks.VoidCallback;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;
import org.zenlarix.nm_sightings.communication.model.base.ResponseCallback;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_sightings.communication.models.MemberInfosResponse;
import org.zenlarix.nm_sightings.communication.models.Options;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.dialogs.MessageDialog;
import org.zenlarix.nm_sightings.dialogs.ErrorDialog;
import org.zenlarix.nm_sightings.dialogs.LoadingDialog;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public abstract class NMSightings_BaseCommunicationActivity extends Base_LeftNavigation_Activity implements VoidCallback, SimpleCallback, ResponseCallback {

    /**
     * Static, so one loading dialog reference is shared by every instance of this class and its
     * subclasses, not held per activity.
     */
    static LoadingDialog loadingDialog;
    ErrorDialog messageDialog;
    MessageDialog errorDialog;


    /**
     * Class-level logger used until onCreate runs; onCreate then swaps in a logger bound to the
     * concrete activity.
     */
    public Logger _logger = LogManager.getLogger(NMSightings_BaseCommunicationActivity.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaced after super.onCreate, so debug lines name the concrete subclass, e.g. "Opened"
        // plus the subclass's simple name.
        _logger = LogManager.getLoggerFor(this);
        _logger.debug("Opened " + this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the request, optionally showing a loading dialog first.
     *
     * @param request - the request which gets send to the server
     * @param showLoading - if true, a loading dialog is shown
     */
    public void sendRequest(SightingsRequest request, boolean showLoading) {
        // The activity itself is passed as the ResponseCallback, so onRequestResult is called on
        // this instance.
        BaseSightingsRequest sightingsRequest = new BaseSightingsRequest(request, this);
        // runOnUiThread runs at once when called on the UI thread and queues otherwise, so the
        // dialog task is issued before the request runner posted below.
        if (showLoading) {
            ShowLoadingDialog(this.getResources().getString(StringResourceIds.nmsightings_dialog_refresh));
        }
        // The request goes to RequestRunner on the UI thread; its result arrives later through
        // onResult on this instance.
        this.runOnUiThread(new RequestRunner(this, sightingsRequest));
    }

    @Override
    public View GetLoadingLayer() {
        // No loading layer view is supplied by this base class.
        return null;
    }



    @Override
    public void onResult(BaseSightingsRequest request, ActionResponse response) {
        // Hidden first, so every outcome below, including the early returns, clears the loading
        // dialog.
        HideLoadingDialog();

        // A null request cannot be dispatched, so only a generic program-error dialog is shown.
        if (request == null) {
            showMessageDialog(this.getResources().getString(StringResourceIds.nmsightings_dialog_error), this.getResources().getString(StringResourceIds.nmsightings_dialog_programerror), "OK", ColorResources.red);
            return;
        }
        // A null response is treated as no connection. The error shows only when the wrapped
        // request is enabled; a disabled request fails silently, and no hook runs either way.
        if (response == null) {
            if (request.getRequest().isEnabled()) {
                showMessageDialog(this.getResources().getString(StringResourceIds.nmsightings_dialog_error), this.getResources().getString(StringResourceIds.nmsightings_dialog_youneedinet), "OK", ColorResources.red);
            }
            return;
        }

        //Filter for all Requests which where successful
        if (response.isSuccess()) {
            _logger.info("DoAfter_Request_UpdateUi Request --- " + request.getRequestType() + " --- was successfull " + response);
            // Only successful responses reach this switch, and each is cast to the model type that
            // its request type returns.
            switch (request.getRequestType()) {
                case GetSightingsList:
                    // The list is cached with this activity's class before the hook receives it; a
                    // single sighting below is merged into that cached list in the same way.
                    SightingsModule.getInstance().cacheSightingsList((CachedSightingsList) response, this.getClass());
                    onSightingsListResult((CachedSightingsList) response);
                    break;
                case GetSighting:
                    SightingsModule.getInstance().updateSightingInCachedList((Sighting) response, this.getClass());
                    onSightingResult((Sighting) response);
                    break;
                case GetMemberInfos:
                    onMemberInfosResult((MemberInfosResponse) response);
                    break;

                case PostSightingComment:
                    onSightingCommentPosted(response);
                    break;
                case PostLike:
                    onLikePosted(response);
                    break;
                case DeleteLike:
                    onLikeDeleted(response);
                    break;
                case SystemOptions:
                    onSystemOptionsResult((Options)response);
                    break;
                case PostSighting:
                    onSightingPosted((Sighting)response);
                    break;
                case GetMemberLikedSightings:
                    onMemberLikedSightingsResult((CachedSightingsList) response);
                    break;
                // Successful request types not listed above only log an error, and no hook is
                // called.
                default:
                    _logger.error("DoAfterRequest has not supported Type: " + request.getRequestType());
                    break;
            }
        }
        //not successfull
        else {
            _logger.error("DoAfter_" + request.getRequestType() + " Request went wrong!!! " + response.GetMessage() + " - " + response.getUserMessage());
            // The server message is appended only when it is non-null, non-empty and not the text
            // "null" in any case. A message of "Timeout" adds two newlines plus "Timeout" to the
            // couldntrefresh text; "NULL" adds nothing.
            String details = (response.GetMessage() != null && !response.GetMessage().equals("") && !response.GetMessage().toLowerCase().equals("null")) ? "\n\n" + response.GetMessage() : "";
            if (request.getRequest().isEnabled()) {
                showMessageDialog(this.getResources().getString(StringResourceIds.nmsightings_dialog_error), this.getResources().getString(StringResourceIds.nmsightings_dialog_couldntrefresh) + details, "OK", ColorResources.red);
            }
        }
    }

    /**
     * Default hook that only logs; subclasses override it for each request type they send.
     */
    public void onSightingPosted(Sighting sighting) {
        _logger.warn("DoAfter_PostSighting Needs to be overwritten");
    }

    /**
     * result of System Options Request.
     *
     * @param options
     */
    public void onSystemOptionsResult(Options options) {
        _logger.warn("DoAfter_SystemOptions Needs to be overwritten");
    }

    /**
     * result of delete like Request
     *
     * @param response - ActionRespone
     */
    public void onLikeDeleted(ActionResponse response) {
        _logger.warn("DoAfter_DeleteLike Needs to be overwritten");
    }

    /**
     * result of Post Like Request
     *
     * @param response - ActionRespone
     */
    public void onLikePosted(ActionResponse response) {
        _logger.warn("DoAfter_PostLike Needs to be overwritten");
    }

    /**
     * result of Post Sighting Comment Request
     *
     * @param response
     */
    public void onSightingCommentPosted(ActionResponse response) {
        _logger.warn("DoAfter_PostSightingComment Needs to be overwritten");
    }

    /**
     * result of Member Infos Request
     *
     * @param memberInfos - MemberInfoResponse
     */
    public void onMemberInfosResult(MemberInfosResponse memberInfos) {
        _logger.warn("DoAfter_GetMemberInfos Needs to be overwritten");
    }

    /**
     * result of Sightings List Request
     *
     * @param sightingsList - SightingsListResponse
     */
    public void onSightingsListResult(CachedSightingsList sightingsList) {
        _logger.warn("DoAfter_GetSightingsList Needs to be overwritten");
    }

    public void onMemberLikedSightingsResult(CachedSightingsList cachedSightingsList) {
        _logger.warn("DoAfter_GetMemberLikedSightings Needs to be overwritten");
    }

    /**
     * result of Sighting Request
     *
     * @param sighting - SightingsListResponse
     */
    public void onSightingResult(Sighting sighting) {
        _logger.warn("DoAfter_GetSighting Needs to be overwritten");
    }

    public void showMessageDialog(String title, String message, String buttonText, Integer color) {
        // Posted to the UI thread, so it can be called from a request callback off the main
        // thread.
        this.runOnUiThread(new ErrorDialogRunnable(this, title, message, buttonText, color));
    }

    public void ShowLoadingDialog(String message) {
        runOnUiThread(new LoadingDialogRunnable(this, message));
    }

    /**
     * Posted to the UI thread like the show call, so a hide queued after a show runs after it.
     */
    public void HideLoadingDialog() {
        runOnUiThread(new HideLoadingDialogRunnable(this));
    }


    /**
     * Dismisses the message dialog through a posted task, not directly.
     */
    public void dismissDialog() {
        runOnUiThread(new HideMessageDialogTask(this));
    }


    @Override
    public void onDone() {
        // VoidCallback result from a message dialog; it only logs unless a subclass overrides it.
        _logger.info("OnMessageDialogResult on BaseActivity called!!!");
    }

    @Override
    public void onComplete() {
        // SimpleCallback result from an error dialog; it only logs unless a subclass overrides it.
        _logger.info("OnErrorDialogResult on BaseActivity called!!!");
    }

    private Runnable _onMenuItemSelected;

    @Override
    public void ResetAllEventlistener() {
        // Clears the parent's listeners, then this class's runnable, then calls purge on the
        // shared MenuItemPublisher instance.
        super.ResetAllEventlistener();
        _onMenuItemSelected = null;
        MenuItemPublisher.getInstance().purge();
    }

    @Override
    public void InitEventListener() {
        // Reset always runs before set, so each call starts from cleared listeners.
        ResetAllEventlistener();
        SetAllEventListener();
    }

    @Override
    public void SetAllEventListener() {
        // Takes the menu-selection runnable from the parent for this activity.
        _onMenuItemSelected = GetMenuItemSelectedRunnable(this);
    }
}
