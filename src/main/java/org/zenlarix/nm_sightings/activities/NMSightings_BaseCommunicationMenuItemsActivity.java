/*
 * Base activity with action-bar items that sends sightings requests and routes their results to
 * subclass hooks. Requests go out three ways. The static onResponse runs one on a new background
 * thread for any handler. sendRequestWithMessage and sendRequestWithRefresh each post one
 * UI-thread task that shows a loading dialog and sends. onResult hides the loading dialog for most
 * finished requests and shows error dialogs for null or failed answers, then stops.
 * GetMemberSightingsMetadata and GetSighting instead continue to the switch even when null or
 * failed. The switch stores results in SightingsModule before calling the overridable hook.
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
import org.zenlarix.nm_sightings.communication.models.ImageAdvisorList;
import org.zenlarix.nm_sightings.communication.models.MemberInfosResponse;
import org.zenlarix.nm_sightings.communication.models.MemberMetaData;
import org.zenlarix.nm_sightings.communication.models.Options;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.request.ExtendedTimeoutRequest;
import org.zenlarix.nm_sightings.communication.request.MemberInfoRequest;
import org.zenlarix.nm_sightings.communication.request.MemberSightingsRequest;
import org.zenlarix.nm_sightings.communication.request.SightingsListRequest;
import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_sightings.dialogs.MessageDialog;
import org.zenlarix.nm_sightings.dialogs.ErrorDialog;
import org.zenlarix.nm_sightings.dialogs.LoadingDialog;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_WithActionBarItems_Activity;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public abstract class NMSightings_BaseCommunicationMenuItemsActivity extends Base_LeftNavigation_WithActionBarItems_Activity implements VoidCallback, SimpleCallback, ResponseCallback {

    ErrorDialog messageDialog;
    MessageDialog errorDialog;

    /**
     * Class-level logger until onCreate replaces it with one bound to the concrete activity.
     */
    public Logger _logger = LogManager.getLogger(NMSightings_BaseCommunicationMenuItemsActivity.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, log lines carry the subclass's name.
        _logger = LogManager.getLoggerFor(this);
        _logger.debug("Opened " + this.getClass().getSimpleName());
    }

    @Override
    public View GetLoadingLayer() {
        // No loading layer view is supplied by this base class.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the request on a background thread.
     */
    static public void onResponse(SightingsRequest request, ResponseCallback handler) {
        // Static, so any ResponseCallback can be given as the handler, not only an activity. Each
        // call starts its own new Thread, and no loading dialog is involved.
        BaseSightingsRequest sightingsRequest = new BaseSightingsRequest(request, handler);
        new Thread(new ExecuteRequestTask(sightingsRequest)).start();
    }

    /**
     * with loading dialog overlay.
     *
     * @param request
     * @param message
     */
    public void sendRequestWithMessage(SightingsRequest request, String message) {
        BaseSightingsRequest sightingsRequest = new BaseSightingsRequest(request, this);
        // A single posted task carries both the message and the request, so the loading dialog
        // with this text is shown and the request sent from the UI thread.
        this.runOnUiThread(new ShowLoadingAndRequestTask(this, message, sightingsRequest));
    }

    /**
     * @param request
     * @param showDialog if true => shows a loading dialog overlay.
     */
    public void sendRequestWithRefresh(SightingsRequest request, boolean showDialog) {
        BaseSightingsRequest sightingsRequest = new BaseSightingsRequest(request, this);
        // Like sendRequestWithMessage, but showDialog decides whether the refresh loading overlay
        // appears before the request is sent.
        this.runOnUiThread(new ShowRefreshAndRequestTask(this, showDialog, sightingsRequest));
    }

    @Override
    public void onResult(BaseSightingsRequest request, ActionResponse response) {
        _logger.trace("DoAfterRequest: " + request + " - " + response);

        // Early hide only for a successful response that is not one of the three list types, on an
        // activity that is not one of the four list activities. For example, a successful PostLike
        // on a detail screen hides the dialog here. A successful GetSightingsList never does, nor
        // does any success on those list activities. Null and failed responses hide it in the
        // branches below instead.
        if (request != null && response != null && response.isSuccess() &&
                request.getRequestType() != Sightings_RequestType.GetMemberSightingsList
                && request.getRequestType() != Sightings_RequestType.GetSightingsList
                && request.getRequestType() != Sightings_RequestType.GetMemberLikedSightings
                && !(this instanceof NMSightings_StGv_SightingsListActivity
                || this instanceof NMSightings_StGv_PhotoView_SightingsListActivity
                || this instanceof NMSightings_StGv_Member_SightingsListActivity
                || this instanceof NMSightings_StGv_MemberLiked_SightingsListActivity)) {
            HideLoadingDialog();
        }

        // With no request nothing can be dispatched, so both open dialogs are hidden before the
        // program-error dialog is posted.
        if (request == null) {
            HideLoadingDialog();
            hideErrorDialog();
            showMessageDialog(this.getResources().getString(StringResourceIds.nmsightings_dialog_error), this.getResources().getString(StringResourceIds.nmsightings_dialog_programerror), "OK", ColorResources.red);
            return;
        }
        //NullFilter for all Requests which have a null response
        if (response == null) {
            if (request.getRequest().isEnabled()) {
                hideErrorDialog();
                showMessageDialog(this.getResources().getString(StringResourceIds.nmsightings_dialog_error), this.getResources().getString(StringResourceIds.nmsightings_dialog_youneedinet), "OK", ColorResources.red);
            }
            HideLoadingDialog();
            // Only these two types go on to the switch with a null response, where their cases
            // pass null to the hook. Every other type stops here.
            if (request.getRequestType() == Sightings_RequestType.GetMemberSightingsMetadata
                    || request.getRequestType() == Sightings_RequestType.GetSighting) {

            } else {
                return;
            }
        }
        //Filter for all Requests which where successful
        if (response != null && response.isSuccess()) {
            _logger.info("DoAfter_Request_UpdateUi Request --- " + request.getRequestType() + " --- was successfull " + response);
        }
        //not successfull
        else {
            // Reached by a failed response and also by the two fall-through types when their
            // response is null.
            HideLoadingDialog();
            _logger.error("DoAfter_" + request.getRequestType() + " Request went wrong!!! " + response);
            // Same rule as the other base activity, plus a null guard. A message of "Server busy"
            // adds two newlines and "Server busy"; a null response or the text "null" adds
            // nothing.
            String details = (response != null && response.GetMessage() != null && !response.GetMessage().equals("") && !response.GetMessage().toLowerCase().equals("null")) ? "\n\n" + response.GetMessage() : "";
            if (request.getRequest().isEnabled()) {
                hideErrorDialog();
                showMessageDialog(this.getResources().getString(StringResourceIds.nmsightings_dialog_error), this.getResources().getString(StringResourceIds.nmsightings_dialog_couldntrefresh) + details, "OK", ColorResources.red);
            }
            // A failed GetMemberSightingsMetadata or GetSighting still reaches the switch,
            // carrying its failed response; other failures return here.
            if (request.getRequestType() == Sightings_RequestType.GetMemberSightingsMetadata
                    || request.getRequestType() == Sightings_RequestType.GetSighting) {

            } else {
                return;
            }
        }

        // Each case casts the response to the model its type returns; several cases first check
        // the wrapped request's class and do nothing when it does not match.
        switch (request.getRequestType()) {

            case GetMemberLikedSightings:
                onMemberLikedSightingsResult((CachedSightingsList) response);
                break;
            case GetMapViewSightingsList:
                // Map results go to the module's single stored list, not to the per-activity cache
                // used by GetSightingsList.
                SightingsModule.getInstance().setStoredSightingsList((CachedSightingsList) response);
                onMapViewSightingsListResult((CachedSightingsList) response);
                break;
            case GetMemberSightingsList:
                // Only a MemberSightingsRequest is handled; the list is added to the module before
                // the hook gets it. Any other request class gives no hook call.
                if (request.getRequest() instanceof MemberSightingsRequest) {
                    CachedSightingsList p = (CachedSightingsList) response;
                    SightingsModule.getInstance().addSightingsList(p);
                    onMemberSightingsListResult((CachedSightingsList) response);
                }
                break;
            case GetMemberSightingsMetadata:
                // The requested member id is set on the returned metadata before it is stored. The
                // hook gets the request's forceRefresh flag, and gets null when the response was
                // null.
                if (request.getRequest() instanceof MemberInfoRequest) {
                    MemberInfoRequest mInfoRequest = (MemberInfoRequest) request.getRequest();
                    if (response != null) {
                        MemberMetaData metaData = (MemberMetaData) response;
                        metaData.setMemberId(mInfoRequest.getMemberId());
                        SightingsModule.getInstance().setMemberMetaData(metaData);
                        onMemberMetaDataResult(metaData, mInfoRequest.isForceRefresh());
                    } else {
                        onMemberMetaDataResult(null, mInfoRequest.isForceRefresh());
                    }
                }
                break;
            case PostSighting:
                // The local copy of the sighting that was sent is deleted by its id, and the
                // server's returned sighting is saved in its place. If this activity's cached list
                // already holds that id, the entry is updated from the returned sighting. Only
                // then does the hook run.
                if (request.getRequest() instanceof ExtendedTimeoutRequest) {
                    if (response != null) {
                        ExtendedTimeoutRequest t = (ExtendedTimeoutRequest) request.getRequest();
                        Sighting sighting = t.getSighting();
                        boolean couldDeleteSightingInMinSightings = SightingsModule.getInstance().deleteMySighting(sighting.GetId());
                        _logger.debug("Want to delete old Sighting: " + sighting.GetId() + " - " + sighting);
                        _logger.trace("CouldDelete = " + couldDeleteSightingInMinSightings);
                        SightingsModule.getInstance().saveSighting((Sighting) response);
                        if (SightingsModule.getInstance().getOrCreateCachedList(this.getClass()) != null && SightingsModule.getInstance().getOrCreateCachedList(this.getClass()).getSightingsList() != null && SightingsModule.getInstance().getOrCreateCachedList(this.getClass()).containsSighting(((Sighting) response).GetId())) {
                            SightingsModule.getInstance().getOrCreateCachedList(this.getClass()).getSighting(((Sighting) response).GetId()).updateFrom((Sighting) response);
                        }
                        onSightingPosted((Sighting) response);
                    }
                }
                break;
            case SystemOptions:
                // Options are stored in the module before the hook sees them.
                SightingsModule.getInstance().setSystemOptions((Options) response);
                _logger.debug("SetSystemOptions: " + response);
                onSystemOptionsResult((Options) response);
                break;
            case GetSightingsList:
                if (request.getRequest() instanceof SightingsListRequest) {
                    boolean isFirstPage = true;
                    // Worked example: pageNumber 0 keeps isFirstPage true and stores page 1
                    // (max(1, 0)); pageNumber 3 sets it false and stores page 3.
                    SightingsListRequest listRequest = (SightingsListRequest) request.getRequest();
                    // Any page above 0 means a later page, e.g. page 2 appends, while page 0 (sent
                    // without a number, the server's page 1) replaces the cache.
                    if (listRequest.getPageNumber() > 0) isFirstPage = false;


                    // The list remembers the page it holds, so the next request asks for the one after.
                    if (response != null) {
                        ((CachedSightingsList) response).setPageNumber(Math.max(1, listRequest.getPageNumber()));
                    }


                    // The first page replaces this activity's cached list, and later pages go to
                    // updateCachedList on the same class key.
                    if (isFirstPage) {
                        SightingsModule.getInstance().cacheSightingsList((CachedSightingsList) response, this.getClass());
                    } else {
                        SightingsModule.getInstance().updateCachedList((CachedSightingsList) response, this.getClass());
                    }
                    // The hook is told whether it received a first page, so it can reset its view
                    // or extend it.
                    onSightingsListResult((CachedSightingsList) response, isFirstPage);
                }
                break;
            case GetSighting:
                // The response may be null or failed here; only a non-null one is merged into the
                // cache, but the hook is called in both cases.
                if (response != null) {
                    SightingsModule.getInstance().updateSightingInCachedList((Sighting) response, this.getClass());
                    onSightingResult((Sighting) response);
                } else {
                    onSightingResult((Sighting) response);
                }
                break;
            case PostLike:
                onLikePosted(response);
                break;
            case DeleteLike:
                onLikeDeleted(response);
                break;
            case PostSightingComment:
                onSightingCommentPosted(response);
                break;
            case GetMemberInfos:
                onMemberInfosResult((MemberInfosResponse) response);
                break;
            default:
                // Types without a case, such as GetSpeciesList, only log an error here.
                _logger.error("DoAfterRequest has not supported Type: " + request.getRequestType());
                break;
        }
    }

    /**
     * Default hooks below only log a warning; subclasses override the ones for the request types
     * they send.
     */
    public void onMemberLikedSightingsResult(CachedSightingsList cachedSightingsList) {
        _logger.warn("DoAfter_GetMemberLikedSightings Needs to be overwritten");
    }

    public void onMapViewSightingsListResult(CachedSightingsList cachedSightingsList) {
        _logger.warn("DoAfter_GetMapViewSightingsList Needs to be overwritten");
    }

    public void onMemberSightingsListResult(CachedSightingsList cachedSightingsList) {
        _logger.warn("DoAfter_GetMemberSightingsList Needs to be overwritten");
    }

    public void onMemberMetaDataResult(MemberMetaData memberMetaData, boolean refresh) {
        _logger.warn("DoAfter_GetMemberMetaData Needs to be overwritten");
    }

    public void onSightingPosted(Sighting sighting) {
        _logger.warn("DoAfter_PostSighting Needs to be overwritten");
    }

    public void onSpeciesListResult(ImageAdvisorList imageAdvisorList) {
        _logger.warn("DoAfter_GetSpeciesList Needs to be overwritten");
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
     * @param sightingsListResponse - SightingsListResponse
     * @param isFirstPage
     */
    public void onSightingsListResult(CachedSightingsList sightingsListResponse, boolean isFirstPage) {
        _logger.warn("DoAfter_GetSightingsList Needs to be overwritten");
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
        // Posted to the UI thread so it is usable from callbacks on other threads.
        this.runOnUiThread(new ShowErrorDialogTask(this, title, message, buttonText, color));
    }

    /**
     * Any exception from isVisible, including a NullPointerException while no dialog exists yet,
     * yields false.
     */
    public boolean isLoadingDialogVisible() {
        boolean response = false;
        try {
            response = loadingDialog.isVisible();
        } catch (Exception e) {

        }
        return response;
    }

    /**
     * True once any instance has created the shared dialog, even if it is not visible now.
     */
    public boolean hasLoadingDialog() {
        return loadingDialog != null;
    }

    /**
     * If the shared dialog is visible, its text is changed in place. Otherwise, or if that check
     * throws, a new loading dialog is shown with the message. The check runs on the calling
     * thread, not through runOnUiThread.
     */
    public void updateLoadingDialog(String message) {
        try {
            if (loadingDialog != null && loadingDialog.isVisible()) {
                loadingDialog.updateMessage(message);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShowLoadingDialog(message);
    }

    /**
     * Shows the loading dialog with a caller-supplied message.
     */
    public void ShowLoadingDialog(String message) {
        runOnUiThread(new ShowLoadingMessageTask(this, message));
    }

    /**
     * Shows the loading dialog with the task's own refresh text.
     */
    public void ShowLoadingDialog() {
        runOnUiThread(new ShowRefreshLoadingTask(this));
    }

    public void HideLoadingDialog() {
        runOnUiThread(new HideLoadingDialogTask(this));
    }

    public void dismissDialog() {
        runOnUiThread(new HideMenuMessageDialogTask(this));
    }

    public void hideErrorDialog() {
        // Posted like the show call, so a hide queued before a show runs first, as onResult relies
        // on.
        runOnUiThread(new HideErrorDialogTask(this));
    }

    /**
     * Static, so shared by every instance of this class and its subclasses; it is a different
     * field from the one in the other base activity.
     */
    static LoadingDialog loadingDialog;

    @Override
    public void onDone() {
        // VoidCallback result from a message dialog; it only logs unless overridden.
        _logger.info("OnMessageDialogResult on BaseActivity called!!!");
    }

    @Override
    public void onComplete() {
        // SimpleCallback result from an error dialog; it only logs unless overridden.
        _logger.info("OnErrorDialogResult on BaseActivity called!!!");
    }

    private Runnable _onMenuItemSelected;

    @Override
    public void ResetAllEventlistener() {
        // Clears inherited listeners, this class's runnable, and then calls purge on the shared
        // MenuItemPublisher instance.
        super.ResetAllEventlistener();
        _onMenuItemSelected = null;
        MenuItemPublisher.getInstance().purge();
    }

    @Override
    public void InitEventListener() {
        // Always resets before setting, so repeated calls start from cleared listeners.
        ResetAllEventlistener();
        SetAllEventListener();
    }

    @Override
    public void SetAllEventListener() {
        _onMenuItemSelected = GetMenuItemSelectedRunnable(this);
    }

}
