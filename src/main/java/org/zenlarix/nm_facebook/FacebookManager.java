/*
 * Drives Facebook login and publishing for one FragmentActivity. A caller passes a BaseRequest to
 * setAndStartPendingAction, which stores it as the single pending action. If the session is not
 * open it shows the login popup; otherwise it dispatches on the request's PendingAction kind to a
 * Graph request or a web feed dialog. Completion callbacks, which are helper objects built with
 * this manager, lead back to showPublishResult or showWebDialogResult; these hide the loading
 * dialog, report the action kind and error to the IFacebookHandler, then reset the pending action.
 * Friend and place pickers are pushed as back-stack fragments, and their done listeners cache the
 * selection for later getters. The hosting activity must forward its lifecycle calls to the
 * matching on...Activity methods.
 */
package org.zenlarix.nm_facebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_facebook.activities.IFacebookHandler;
import org.zenlarix.nm_facebook.activities.IFacebookLoadingDialogHandler;
import org.zenlarix.nm_facebook.activities.IFacebookLoginCallback;
import org.zenlarix.nm_facebook.facebook.FacebookAuthorizationException;
import org.zenlarix.nm_facebook.facebook.FacebookOperationCanceledException;
import org.zenlarix.nm_facebook.facebook.FacebookRequestError;
import org.zenlarix.nm_facebook.facebook.HttpMethod;
import org.zenlarix.nm_facebook.facebook.Request;
import org.zenlarix.nm_facebook.facebook.Session;
import org.zenlarix.nm_facebook.facebook.SessionState;
import org.zenlarix.nm_facebook.facebook.UiLifecycleHelper;
import org.zenlarix.nm_facebook.facebook.model.GraphObject;
import org.zenlarix.nm_facebook.facebook.model.GraphPlace;
import org.zenlarix.nm_facebook.facebook.model.GraphUser;
import org.zenlarix.nm_facebook.facebook.widget.FacebookDialog;
import org.zenlarix.nm_facebook.facebook.widget.FriendPickerFragment;
import org.zenlarix.nm_facebook.facebook.widget.LoginButton;
import org.zenlarix.nm_facebook.facebook.widget.PickerFragment;
import org.zenlarix.nm_facebook.facebook.widget.PlacePickerFragment;
import org.zenlarix.nm_facebook.facebook.widget.WebDialog;
import org.zenlarix.nm_facebook.request_objects.BaseRequest;
import org.zenlarix.nm_facebook.request_objects.None_Request;
import org.zenlarix.nm_facebook.request_objects.PostImage_OnSelectedFriend_Request;
import org.zenlarix.nm_facebook.request_objects.PostImage_OnUsersWall_Request;
import org.zenlarix.nm_facebook.request_objects.PostLink_OnUsersWall_Request;
import org.zenlarix.nm_facebook.request_objects.PostStatus_FriendsAndPlace_Request;
import org.zenlarix.nm_facebook.request_objects.PostStatus_OnFriendsWall_Request;
import org.zenlarix.nm_facebook.request_objects.PostStatus_OnUsersWall_Request;
import org.zenlarix.nm_facebook.ui_helper.ActivityUiHelper;

/**
 * Holds at most one pending request at a time, so starting a new request replaces any unfinished
 * one and its later result is reported under the new action kind.
 */
public class FacebookManager {

    /**
     * Shared by all instances because the field is static.
     */
    static Logger _logger = LogManager.getLogger(FacebookManager.class);
    FragmentActivity _activity;
    ActivityUiHelper _activityUiHelper;
    /**
     * Set by the constructor and replaceable later through SetFacebookLoginCallback.
     */
    IFacebookLoginCallback _loggedInCallback;

    private static final String PERMISSION_STREAM = "publish_stream";
    private static final String PERMISSION_PUBLISH = "publish_actions";
    private static final String PERMISSION_USER_FRIENDS = "user_friends";
    /**
     * Holds only publish_actions, the permission requestForPermission asks for and hasPermissions
     * checks for.
     */
    private static final List PERMISSIONS = Arrays.asList(PERMISSION_PUBLISH);

    private final IFacebookHandler _handler;
    /**
     * Starts as a None_Request rather than null, so GetAction() reports NONE before any request,
     * and after each completion it is replaced by a fresh None_Request.
     */
    private BaseRequest _pendingAction = new None_Request();
    /**
     * Key under which onSaveInstanceStateActivity writes the pending action's enum name.
     */
    private final String PENDING_ACTION_BUNDLE_KEY = "test_bundle_key:save";

    /**
     * Built in the constructor with the session status callback; every lifecycle forwarder below
     * delegates to it.
     */
    private final UiLifecycleHelper _fbLifeCycleUiHelper;

    // manuelle verwaltung :(
    private FriendPickerFragment friendPickerFragment;
    private PlacePickerFragment placePickerFragment;

    // zwischen speicher
    private List tags = null;
    /**
     * Filled by setSelectedPlace when the place picker's done button fires; read through
     * getLastSelectedPlace.
     */
    private GraphPlace _place;

    // button
    private LoginButton _loginBtn;
    /**
     * Assigned through setFullFriendList; getFullFriendList hides it when it is empty.
     */
    private List _fullFriendList;

    // constants
    private static final int SEARCH_RADIUS_METERS = 1000;
    private static final int SEARCH_RESULT_LIMIT = 50;
    private static final int LOCATION_CHANGE_THRESHOLD = 50;

    // last selected action
    private BaseRequest _lastSuccessfulAction = new None_Request();

    /**
     * Instance field initializers, including callback and dialogCallback at the bottom of the
     * class, run before this body, so this.callback is already non-null when the UiLifecycleHelper
     * is built.
     */
    public FacebookManager(IFacebookHandler handler, FragmentActivity activity, IFacebookLoginCallback callback, boolean getLoginedUserData) {
        super();

        _activity = activity;
        _handler = handler;

        _fbLifeCycleUiHelper = new UiLifecycleHelper(_activity, this.callback);

        _loggedInCallback = callback;

        // Passes false for calledFromLogout and uses getLoginedUserData as the check flag, so the
        // current user is fetched only when that flag is true and a session is already open.
        StartGetLoggedInUser(false , getLoginedUserData);
    }

    public UiLifecycleHelper GetUiLifecycleHelper()
    {
        return _fbLifeCycleUiHelper;
    }

    public PendingAction GetLastPendingAction() {
        // Falls back to NONE if _pendingAction was ever set to null, for example by
        // setAndStartPendingAction(null).
        return _pendingAction == null ? PendingAction.NONE : _pendingAction.GetAction();
    }

    public void ResetLastPendingAction()
    {
        _pendingAction = new None_Request();
    }

    // ___________ post request objects pictures ------------------------------------
    private void postOnSelectedFriendsWallWithPicture(String id, String imageurl) {

        // The feed dialog needs the sender's id, so without a cached logged-in user it logs and
        // returns without showing anything.
        GraphUser loggedIn = NMFacebook_Manager.GetInstance().GetConfig().GetLoggedInUser();
        if(loggedIn == null) {
            _logger.error("Has no logged in facebook user!");
            return;
        }

        // With a null friend id nothing is shown and no listener will fire.
        if (id != null) {

            // Opens a web feed dialog from the logged-in user to the given friend id with the
            // picture URL attached; the outcome goes to FriendsWallPictureDialogListener.
            WebDialog.FeedDialogBuilder feedDialog = new WebDialog.FeedDialogBuilder(_activity, Session.getActiveSession(), null).setFrom(loggedIn.getId())
                    .setTo(id).setPicture(imageurl).setOnCompleteListener(new FriendsWallPictureDialogListener(this));

            feedDialog.build().show();
        }
    }

    // ___________ post request objects -----------------------------------
    private void postOnSelectedFriendsWall(GraphUser user) {

        GraphUser loggedIn = NMFacebook_Manager.GetInstance().GetConfig().GetLoggedInUser();
        if(loggedIn == null) {
            _logger.error("Has no logged in facebook user!");
            return;
        }

        // Same flow as the picture variant, but without a picture and with
        // FriendsWallDialogListener receiving the result.
        WebDialog.FeedDialogBuilder feedDialog = new WebDialog.FeedDialogBuilder(_activity, Session.getActiveSession(), null).setFrom(loggedIn.getId()).setTo(user.getId())
                .setOnCompleteListener(new FriendsWallDialogListener(this));

        feedDialog.build().show();
    }

    /**
     * Collects each user's id and joins them with commas, so friends with ids "11" and "22" give
     * "11,22".
     */
    private String getUserIdString(List friends) {
        List ids = new ArrayList();
        for (GraphUser user : (List<GraphUser>) friends) {
            ids.add(user.getId());
        }

        String ret = TextUtils.join(",", ids);
        _logger.error(ret);

        return ret;
    }

    final void showWebDialogResult(FacebookRequestError error) {

        // A null error means the dialog succeeded.
        _logger.error("error " + (error == null ? null : error.getErrorMessage()));
        HideLoadingDialog();
        if (_handler != null) {
            // The handler is told which action finished before the request is reset. After the
            // reset GetAction() would report NONE.
            _handler.doAfterRequest_UpdateUi(_pendingAction.GetAction(), error);
        }
        // The reset runs after the handler call so that the next request starts from NONE.
        _pendingAction = new None_Request();
    }

    public List getFullFriendList() {
        // Returns null for both a missing list and an empty one, so callers only need a null test;
        // a list of size 0 yields null.
        return _fullFriendList != null && _fullFriendList.size() > 0 ? _fullFriendList : null;
    }


    /*
     * Login Logout
     */
    public LoginButton getLoginButton() {
        // Inflated lazily and only once, so the session and user-info callbacks are attached a
        // single time.
        if (_loginBtn == null) {
            _loginBtn = (LoginButton) View.inflate(_activity, LayoutIds.fb_loginbtn, null);
            setLoginButtonCallbacks(_loginBtn);
        }
        return _loginBtn;
    }

    /**
     * If an active session exists and is not closed, it is closed and its token cleared; an
     * already closed session is left alone. With no active session, a new one is created for the
     * context, made active and closed, so any cached token is cleared as well.
     */
    public static void Logout(Context context) {
        Session openActiveSession = Session.getActiveSession();
        if (openActiveSession != null) {

            if (!openActiveSession.isClosed())
                openActiveSession.closeAndClearTokenInformation();
        } else {
            Session newSession = new Session(context);
            Session.setActiveSession(newSession);
            newSession.closeAndClearTokenInformation();
        }
    }

    // login button ueber den wir einloggen / logout click
    private void setLoginButtonCallbacks(LoginButton loginButton) {
        // Session status changes from the button go to LoginButtonSessionLogger, and user-info
        // changes go to LoginUserInfoCallback.
        loginButton.setSessionStatusCallback(new LoginButtonSessionLogger(this));

        // Login asks only for the email read permission; publish rights are requested separately
        // through requestForPermission.
        loginButton.setReadPermissions("email");

        loginButton.setUserInfoChangedCallback(new LoginUserInfoCallback(this));
    }

    public void SetFacebookLoginCallback(IFacebookLoginCallback callback)
    {
        _loggedInCallback = callback;
    }

    public String GetSessionToken()
    {
        // Returns the access token only while the active session is open and null otherwise.
        Session session = Session.getActiveSession();
        if(session.isOpened()) {
            return session.getAccessToken();
        }
        return null;
    }

    /*
     * Request publish permission at Facebook
     */
    public void requestForPermission() {
        // Hides the loading dialog first, because the permission request shows its own UI.
        HideLoadingDialog();
        try {
            Session session = Session.getActiveSession();
            if (session != null && session.isOpened()) {
                // Asks for PERMISSIONS on the open session; PublishPermissionLogger receives the
                // outcome. Any exception here is logged and swallowed, so the caller gets no
                // signal of failure.
                session.requestNewPublishPermissions(new Session.NewPermissionsRequest(_activity, PERMISSIONS).setCallback(new PublishPermissionLogger(this)));
                _logger.warn("Opened request permission dialog!!! " + PERMISSION_PUBLISH);
            } else {
                _logger.error("Cannot request for persmission case session is null or not open!!! " + session);
            }
        } catch (Exception e) {
            _logger.error("Cannot request for persmission cause of " + e.toString());
            e.printStackTrace();
        }
    }

    public boolean hasPermissions() {
        boolean result = true;
        Session session = Session.getActiveSession();

        // A missing or unopened session counts as lacking the permission.
        if (session == null || session.isOpened() == false) {
            if (session == null)
                _logger.warn("HasPermission failed cause of NULL session!");
            else
                _logger.warn("HasPermission failed cause of not open session!");
            return false;
        }
        // When publish_actions is absent, the granted and declined lists are logged to show why.
        if (!session.getPermissions().contains(PERMISSION_PUBLISH)) {
            result = false;
            _logger.trace("Really hasnt this permission! " + PERMISSION_PUBLISH);
            for (String str : (List<String>) session.getPermissions())
                _logger.info("GotPermission: " + str);
            for (String str : (List<String>) session.getDeclinedPermissions())
                _logger.info("GotDeclinedPermission: " + str);
        }

        return result;
    }

    /**
     * Reacts only to cancellation or authorization failures while an action is pending: it drops
     * the action and hides the loading dialog so no stale request stays stored. Other states and
     * exceptions are ignored here.
     */
    final void onSessionStateChange(Session session, SessionState state, Exception exception) {

        // wenn user cancel auf dem kleinen dialog
        if (_pendingAction != null && _pendingAction.GetAction() != PendingAction.NONE
                && (exception instanceof FacebookOperationCanceledException || exception instanceof FacebookAuthorizationException)) {
            _logger.warn("user canceled Dialog! Should Show Dialog, set Pending Request to none");
            _pendingAction = new None_Request();
            HideLoadingDialog();
        }
    }

    /*
     * Zeug setzen
     */
    public void setUpFragments(Integer frameLayout) {

        // A null container id makes the method return early, so the back-stack listener is not
        // registered either.
        if (frameLayout == null) {
            _logger.error("FrameLayoutId is NULL. You have to set a FrameLayoutId in your Activity");
            return;
        }
        // wenn im container ein fragment ist -> dann UI element ausblenden
        Fragment currentFragInfo = _activity.getSupportFragmentManager().findFragmentById(frameLayout);
        // A fragment already in the container means a picker is showing, so the activity's own
        // controls are hidden.
        if (currentFragInfo != null) {
            if (_activityUiHelper != null)
                _activityUiHelper.setControllContainerInvisible();
        }

        // auf Aenderungen am Backstack reagieren
        _activity.getSupportFragmentManager().addOnBackStackChangedListener(new PickerBackStackListener(this));
    }

    public boolean setAndStartPendingAction(BaseRequest action) {
        // Overwrites any earlier pending action before dispatching.
        _pendingAction = action;

        return handlePendingAction();
    }

    /*
     * do the stuff if we have filled our pending action
     */
    private boolean handlePendingAction() {

        boolean ret = false;
        if (_pendingAction == null) {
            _logger.error("PendingAction is NULL");
            return false;
        }
        // The loading dialog is shown before the login check; showLoginPopup hides it again on the
        // not-logged-in path.
        ShowLoadingDialog(_activity.getResources().getString(StringResourceIds.com_facebook_loading));

        // When logged out, the request stays in _pendingAction and false is returned after the
        // login popup opens.
        if (!isLoggedIn()) {
            _logger.trace("User is not logged in, show login popup now!");
            showLoginPopup();
            return ret;
        }

        // A missing publish permission is only logged; dispatch goes on regardless.
        if (!hasPermissions()) {
            _logger.trace("Didnt have persmission! Ask for that!");
        }

        // Each case casts _pendingAction to the request class for its kind, so a request whose
        // GetAction() does not match its class throws ClassCastException here.
        switch (_pendingAction.GetAction()) {

            case POST_STATUS_ON_USERS_WALL:
                postStatusUpdateWithOwnMessage(((PostStatus_OnUsersWall_Request) _pendingAction).GetText());
                ret = true;
            break;
            case POST_GIVEN_PHOTO:
                PostImage_OnUsersWall_Request request = (PostImage_OnUsersWall_Request) _pendingAction;

                // Without a bitmap URL the message is posted as a plain status update instead of a
                // photo.
                if (request.GetBitmapUrl() != null) {
                    postPhotoUrlTask(request.GetMessage(), request.GetBitmapUrl());
                } else {
                    postStatusUpdateWithOwnMessage(request.GetMessage());
                }
                ret = true;
            break;
            case POST_LINK:
                PostLink_OnUsersWall_Request linkRequest = (PostLink_OnUsersWall_Request) _pendingAction;
                postLinkTask(linkRequest.GetMessage(), linkRequest.GetLink(), linkRequest.GetLinkCaption());
                ret = true;
            break;
            case POST_STATUS_UPDATE_TEXT_FRIENDS_LOCATION:
                PostStatus_FriendsAndPlace_Request status = (PostStatus_FriendsAndPlace_Request) _pendingAction;
                ret = postStatusUpdateWithOwnMessageWithUsersAndLocation(status.get_msg(), status.get_friends(), status.get_place());
                // Only this case can fail synchronously (no place), so only here is the dialog
                // hidden and the action cleared at once.
                if (!ret) {
                    HideLoadingDialog();
                    _pendingAction = new None_Request();
                }
            break;
            case POST_ON_SELECTED_FRIENDS_WALL:
                PostStatus_OnFriendsWall_Request friendsStatus = (PostStatus_OnFriendsWall_Request) _pendingAction;
                postOnSelectedFriendsWall(friendsStatus.get_friend());
                ret = true;
            break;
            case GET_NEW_ALL_FRIENDS_REQUEST:
                getFriendsRequest();
                ret = true;
            break;
            case POST_ON_SELECTED_FRIENDS_WALL_WITH_PICTURE:
                PostImage_OnSelectedFriend_Request imageOnSelectedFriendsRequest = (PostImage_OnSelectedFriend_Request) _pendingAction;
                postOnSelectedFriendsWallWithPicture(imageOnSelectedFriendsRequest.get_id(), imageOnSelectedFriendsRequest.get_imageUrl());
                ret = true;
            break;
            // POST_FIXED_PHOTO, POST_STATUS_UPDATE, POST_LOCATION_UPDATE, POST_TO_FRIEND_PICTURE
            // and NONE land here and return false with the action still stored.
            default: {
                _logger.error("cant handle request! " + _pendingAction.GetAction().toString());
                break;
            }
        }
        return ret;
    }

    public void showLoginPopup() {
        // getLoginButton inflates the button if needed, so this works even if the button was never
        // added to a layout.
        HideLoadingDialog();

        // hits the onClick Event of facebooks LoginBtn
        getLoginButton().performClick();
    }

    /*
     * Post methods
     */
    private void postStatusUpdateWithOwnMessage(String message) {
        _logger.trace("postStatusUpdateWithOwnMessage " + message);
        // Posts a Graph status update with no place and no tags; StatusUpdateCallback also
        // receives the message text.
        Request.newStatusUpdateRequest(Session.getActiveSession(), message, null, null, new StatusUpdateCallback(this, message)).executeAsync();
    }

    private boolean postStatusUpdateWithOwnMessageWithUsersAndLocation(String message, List friends, GraphPlace place) {
        boolean result = true;

        // Place is required and friends are optional tags; for example a null place returns false
        // before any request is sent.
        if (place != null) {
            Request.newStatusUpdateRequest(Session.getActiveSession(), message, place, friends, new StatusWithPlaceCallback(this, message)).executeAsync();
        } else {
            _logger.error("Location is NULL");
            result = false;
        }
        return result;
    }

    private void getFriendsRequest() {
        // The async friends request reports back to FriendListCallback.
        Request.newMyFriendsRequest(Session.getActiveSession(), new FriendListCallback(this)).executeAsync();
    }

    final void setFullFriendList(List users) {
        _fullFriendList = users;
    }

    /*
     * Pickers and dialogs
     */
    public void showFriendsPicker() {
        // The picker is built from the activity's intent extras; after showPickerFragment has
        // called loadData(false), data is loaded again with true.
        friendPickerFragment = new FriendPickerFragment(_activity.getIntent().getExtras());
        setFriendPickerListeners(friendPickerFragment);
        showPickerFragment(friendPickerFragment);

        friendPickerFragment.loadData(true);
    }



    //____________________ POST PHOTO
    private byte[] GetByte(Bitmap bitmap){

        // A null bitmap yields an empty array rather than null.
        if (bitmap == null) {
            return new byte[0];
        } else {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return baos.toByteArray();
        }
    }

    private void postPhotoUrlTask(final String message, String url) {
        // Single-element arrays let the worker-thread runnable write its results into variables
        // the calling method can read back.
        final Bitmap[] bitmap = new Bitmap[1];bitmap[0] = null;
        final boolean[] networkConnectionFinished = new boolean[1];networkConnectionFinished[0] = false;

        new Thread(new BitmapFetchRunnable(this, bitmap, url, networkConnectionFinished)).start();

        // warten bis network connection auf einen thread fertig ist
        while(networkConnectionFinished[0] == false){
        }

        // Uploads whatever bitmap the runnable left in slot 0 and adds the text as the "message"
        // parameter; PhotoUrlUploadCallback gets the result.
        Request request = Request.newUploadPhotoRequest(Session.getActiveSession(), bitmap[0], new PhotoUrlUploadCallback(this));
        Bundle parameters = request.getParameters();
        parameters.putString("message", message);
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Returns null when the connection throws an IOException or when BitmapFactory cannot decode
     * the stream.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private byte[] downloadUrl(URL url) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InputStream stream = null;
        try {
            byte[] buffer = new byte[4096];
            stream = url.openStream();

            int n = 0;
            // Copies the stream in 4096-byte chunks until read returns a non-positive count, which
            // ends the loop at end of stream.
            while ((n = stream.read(buffer)) > 0) {
                baos.write(buffer, 0, n);
            }

            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException yields null instead of a partial array.
            return null;
        }
    }

    //____________________ POST LINK
    private void postLinkTask(final String msg, final String url, String caption) {

        // A Graph POST to me/feed carrying caption, message and link; LinkPostCallback handles the
        // response.
        Bundle params = new Bundle();
        params.putString("caption", caption);
        params.putString("message", msg);
        params.putString("link", url);
        _logger.trace("PostLink: " + msg + " - " + caption + " - " + url);
        Request request = new Request(Session.getActiveSession(), "me/feed", params, HttpMethod.POST);
        request.setCallback(new LinkPostCallback(this));
        request.executeAsync();
    }

    private void postGivenPhotoTask(final Bitmap btm) {

        GraphObject.Factory.create();

        // Uploads the given bitmap directly with no message; PhotoUploadCallback handles the
        // result.
        Request.newUploadPhotoRequest(Session.getActiveSession(), btm, new PhotoUploadCallback(this)).executeAsync();
    }

    private void setFriendPickerListeners(final FriendPickerFragment fragment) {

        // FriendPickerDoneListener calls back into onFriendPickerDone with this fragment.
        fragment.setOnDoneButtonClickedListener(new FriendPickerDoneListener(this, fragment));
    }

    public boolean showPlacePicker(String message, String location) {
        // pre conditions
        boolean result = false;
        // Requires an open session and a known location; either missing returns false without
        // showing the picker.
        if (!Session.getActiveSession().isOpened()) {
            _logger.error("no active session");
            return result;
        }

        Location lastKnownLocation = getCurrentLocation();
        if (lastKnownLocation == null) {
            _logger.error("location is null");
            return result;
        }

        // The place picker is created once and reused, while listeners and search settings are
        // applied again on every call.
        if (placePickerFragment == null) {
            placePickerFragment = new PlacePickerFragment();
        }

        setPlacePickerListeners(placePickerFragment);
        // Searches within 1000 m of the last known location, filtered by the given text and capped
        // at 50 results.
        placePickerFragment.setLocation(lastKnownLocation);
        placePickerFragment.setTitleText(message);
        placePickerFragment.setRadiusInMeters(SEARCH_RADIUS_METERS);
        placePickerFragment.setSearchText(location);
        placePickerFragment.setResultsLimit(SEARCH_RESULT_LIMIT);

        showPickerFragment(placePickerFragment);

        try {
            placePickerFragment.loadData(true);
        } catch (Exception e) {

            _logger.error("catched excpetion in show place picker " + e.toString());
            e.printStackTrace();
        }

        // Returns true once the picker is shown, even if loadData threw, because that exception is
        // caught and logged.
        return true;
    }

    private void setPlacePickerListeners(final PlacePickerFragment fragment) {

        fragment.setOnDoneButtonClickedListener(new PlacePickerDoneListener(this, fragment));

        // setOnSelectionChangedListener hook up a listener to be called when the selection of a PickerFragment changes.
        fragment.setOnSelectionChangedListener(new PlaceSelectionListener(this, fragment));
    }

    final void onPlacePickerDone(PlacePickerFragment fragment) {
        // Pops the picker off the back stack before storing its selection.
        _activity.getSupportFragmentManager().popBackStack();
        setSelectedPlace(fragment.getSelection());
    }

    private void setSelectedPlace(GraphPlace _place) {
        this._place = _place;
    }

    public GraphPlace getLastSelectedPlace() {
        return this._place != null ? this._place : null;
    }

    final void onFriendPickerDone(FriendPickerFragment fragment) {

        _activity.getSupportFragmentManager().popBackStack();

        // An empty selection leaves earlier tags in place: picking two friends and later
        // confirming with none still returns those two.
        if (fragment.getSelection().size() > 0) {
            setTags(fragment.getSelection());
        }
    }

    private void setTags(List tag) {
        // Null or empty lists are ignored, so tags are only ever replaced by a non-empty list.
        if (tag != null && tag.size() != 0) {
            this.tags = tag;
        }
    }

    private List getTags() {
        return tags;
    }

    public List getLastFriendsSelection() {
        List tags = getTags();
        // Reports an empty list as null, so callers only need a null test.
        if (tags == null || tags.size() <= 0) {
            tags = null;
            _logger.error("No friends are selected");
        }
        return tags;
    }

    private void showPickerFragment(final PickerFragment fragment) {
        fragment.setOnErrorListener(new PickerErrorListener(this));

        // Adds the picker to the handler's frame layout and to the back stack, so popBackStack or
        // the back key removes it again.
        _activity.getSupportFragmentManager().beginTransaction().add(_handler.getFrameLayoutId(),  fragment).addToBackStack(null).commit();

        // UI element ausblenden
        if (_activityUiHelper != null)
            _activityUiHelper.setControllContainerInvisible();

        // Forces the commit to run now, so the fragment is attached before loadData is called on
        // it.
        _activity.getSupportFragmentManager().executePendingTransactions();

        fragment.loadData(false);
    }

    private void HideLoadingDialog()
    {
        // The loading dialog helpers do nothing unless the activity implements
        // IFacebookLoadingDialogHandler.
        if(_activity instanceof IFacebookLoadingDialogHandler)
            ((IFacebookLoadingDialogHandler) _activity).HideLoadingDialog();
    }

    private void ShowLoadingDialog()
    {
        if(_activity instanceof IFacebookLoadingDialogHandler)
            ((IFacebookLoadingDialogHandler)_activity).ShowLoadingDialog();
    }

    private void ShowLoadingDialog(String message)
    {
        if(_activity instanceof IFacebookLoadingDialogHandler)
            ((IFacebookLoadingDialogHandler) _activity).ShowLoadingDialog(message);
    }

    /*
     * callbacks
     */
    final void showPublishResult(final String message, final GraphObject result, final FacebookRequestError error) {

        HideLoadingDialog();

        if (_handler != null) {
            // Reports the finished action kind before the reset below, after which GetAction()
            // would give NONE.
            _handler.doAfterRequest_UpdateUi(_pendingAction.GetAction(), error);
        }
        _pendingAction = new None_Request();
    }

    final String getString(String title, String message, String result) {

        // Joins the three parts with " , ", so ("T", "M", "R") gives "T , M , R".
        return title + " , " + message + " , " + result;
    }

    private Location getCurrentLocation() {
        // Get the location manager
        Criteria criteria = new Criteria();
        // Asks for the best fine-accuracy provider, including disabled ones, because enabledOnly
        // is false.
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        FragmentActivity sameContext = _activity;
        LocationManager locationManager = (LocationManager) _activity.getSystemService(Context.LOCATION_SERVICE);

        String provider = locationManager.getBestProvider(criteria, false);
        _logger.error("best provider null?" + (provider == null) + " " + provider);

        Location loc = null;
        if (provider != null) {
            try {
                // Any exception from getLastKnownLocation, such as a SecurityException when
                // location permission is missing, is swallowed and leaves loc null.
                loc = locationManager.getLastKnownLocation(provider);
            } catch (Exception ex) {

            }
            _logger.error("location null? " + (loc == null));
        }

        // try network provider location
        if (loc == null) {

            // Falls back to the network provider's cached fix when the best provider yielded none.
            loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            _logger.error("location null from network_provider? " + (loc == null));
        }

        _logger.error("is loc null? " + (loc == null));
        return loc;
    }


    public GraphUser getUserData()
    {
        return NMFacebook_Manager.GetInstance().GetConfig().GetLoggedInUser();
    }

    final void setUserData(GraphUser user) {
        // A null user is only logged and leaves the stored user unchanged.
        if(user != null) {
            NMFacebook_Manager.GetInstance().GetConfig().SetLoggedInUser(user);
            _logger.trace("Logged in!? Set UserData: Name " + user.getName() + " - Birthday " + user.getBirthday() + " - " + user.getLink() + " - " + user.getUsername() + " - " + user.getId() + " - " + user.getLocation());
        }else{
            _logger.warn("Logged out!? UserData is null!");
        }
    }

    public boolean isLoggedIn() {
        Session session = Session.getActiveSession();
        GraphUser user = NMFacebook_Manager.GetInstance().GetConfig().GetLoggedInUser();
        _logger.trace("IsLoggedIn: " + user + " - " + session.isOpened());
        // The answer depends only on the open session; the cached user is logged but not checked.
        return session.isOpened();
    }

    public void StartGetLoggedInUser(boolean calledFromLogout, boolean checkIfLoggedIn)
    {
        Session session = Session.getActiveSession();

        if(checkIfLoggedIn)
        {
            // The Graph "me" request runs only when checking is requested and the session is open;
            // calledFromLogout is handed on to LoggedInUserCallback.
            if (session != null && session.isOpened()) {
                _logger.warn("StartGetLoggedInUser");
                Request.newMeRequest(session, new LoggedInUserCallback(this, calledFromLogout)).executeAsync();
            } else {
                _logger.warn("StartGetLoggedInUser failed cause of no session " + session);
            }
        }
    }

    public void setActivityUiHelper(ActivityUiHelper helper) {
        _activityUiHelper = helper;
    }

    public void onCreateActivity(Bundle savedInstanceState){
        // Each lifecycle forwarder must be called from the activity's matching callback so the
        // session helper can track the activity state.
        _fbLifeCycleUiHelper.onCreate(savedInstanceState);
    }

    public void onResumeActivity(){
        _fbLifeCycleUiHelper.onResume();
    }

    public void onSaveInstanceStateActivity(Bundle outState) {
        try {
            _fbLifeCycleUiHelper.onSaveInstanceState(outState);
            // Stored as the enum name, for example "POST_LINK"; any exception here is printed and
            // swallowed.
            outState.putString(PENDING_ACTION_BUNDLE_KEY, _pendingAction.GetAction().name());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onActivityResultActivity(int requestCode, int resultCode, Intent data) {
        // Results of native share dialogs are routed to dialogCallback.
        _fbLifeCycleUiHelper.onActivityResult(requestCode, resultCode, data, dialogCallback);
    }

    public void onPauseActivity(){
        _fbLifeCycleUiHelper.onPause();
    }

    public void onDestroy(){
        _fbLifeCycleUiHelper.onDestroy();
    }

    /**
     * Initialized before the constructor body runs, like callback below.
     */
    private FacebookDialog.Callback dialogCallback = new NativeDialogCallback(this);

    private Session.StatusCallback callback = new SessionStatusCallback(this);

    /**
     * handlePendingAction dispatches seven of these kinds; the rest reach its default branch.
     */
    public enum PendingAction {
	NONE,
	POST_STATUS_ON_USERS_WALL,
	POST_FIXED_PHOTO,
	POST_GIVEN_PHOTO,
	POST_LINK,
	POST_STATUS_UPDATE,
	POST_LOCATION_UPDATE,
    POST_ON_SELECTED_FRIENDS_WALL_WITH_PICTURE,
    POST_STATUS_UPDATE_TEXT_FRIENDS_LOCATION,
    POST_ON_SELECTED_FRIENDS_WALL,
    GET_NEW_ALL_FRIENDS_REQUEST,
    POST_TO_FRIEND_PICTURE 
    }

    /**
     * Typed GraphObject view that exposes the object's id as a string.
     */
    interface GraphObjectWithId
        extends GraphObject
    {

        public abstract String getId();
    }
}
