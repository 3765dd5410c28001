/*
 * Welcome screen with a left navigation drawer. On creation, logged-in users in FREE or PRO mode
 * send a system status request and a notifications request. It then checks for a version change to
 * reset first-use help and, in FREE or PRO mode, sends a property list request and a sightings
 * locale request. Each resume reapplies theme colors and the orientation-based content weight,
 * runs the UI updater, and opens the drawer when help is due; PRO mode also requests the sightings
 * list. Results return through three callback interfaces: onResponse only logs, onLikeDeleted
 * counts unseen notifications for a badge, and onResult caches sightings lists and stores system
 * options.
 */
package org.zenlarix.base.activities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.base.rss.RssHelper;
import org.zenlarix.detail.activities.NMDetail_DetailActivity;
import org.zenlarix.download.activities.NMDownload_MultiplePacksActivity;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseActivity;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_helper.request_data.PropertyListRequest;
import org.zenlarix.image_advisor.request_helper.request_data.SystemStatusRequest;
import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.nm_filter.helper.FilterDrawer;
import org.zenlarix.nm_filter.state.SelectedIdsState;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.baseactivities.NMLoginBaseActivity;
import org.zenlarix.nm_login.data.NMNotification;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_login.impl.request_data.NotificationsRequest;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_login.interfaces.LoginResultListener;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.activities.NMSightings_BaseCommunicationMenuItemsActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity;
import org.zenlarix.nm_sightings.communication.request.LocaleRequest;
import org.zenlarix.nm_sightings.communication.request.SightingsListRequest;
import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_sightings.communication.models.Options;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;
import org.zenlarix.nm_sightings.communication.model.base.ResponseCallback;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public class NMBase_WelcomeActivity extends Base_LeftNavigation_Activity
        implements ResponseHandler, LoginResultListener, ResponseCallback{

    /**
     * Logger instance
     */
    static Logger _logger = LogManager.getLogger(NMBase_WelcomeActivity.class);

    /**
     * True from construction until the end of the first onResume.
     */
    private boolean _cameFromOnCreate = true;
    private static boolean cameFromFirstStart = false;

    /**
     * Holds runnable for menu item clicks
     */
    private Runnable _onMenuItemSelected;
    /**
     * Created in SetAllEventListener and subscribed to the selected-ids state in
     * InitEventListener.
     */
    private Runnable filterChangedRunnable;

    /**
     * The news feed, created on the first UI update and refreshed on later ones.
     */
    RssHelper menuHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmbase_welcome);

        System.gc();

        // Sets the download screen's static flag asking its timer to stop.
        NMDownload_MultiplePacksActivity.timerStopRequested = true;

        // The status and notification requests go out only for a logged-in user in FREE or PRO
        // mode.
        if (LoginManager.getInstance().isLoggedIn(this)
                && (BaseApplication.getInstance().getAppMode() == AppMode.FREE || BaseApplication.getInstance().getAppMode() == AppMode.PRO))
        {
            SystemStatusRequest request = new SystemStatusRequest();
            NMIA_BaseActivity.sendRequestFromAnywhere(request, this);

            // The feedback handler is registered before the notification request runs;
            // onLikeDeleted clears it again when feedback arrives.
            NMLoginBaseActivity.setFeedbackHandler(this);
            final NMUser user = LoginManager.getInstance().loadData(this);

            _logger.trace("StartGetNotifications from User " + user);
            // The stored user's name, password, cookie and id go with the request.
            NotificationsRequest notRequest = new NotificationsRequest(user.getUsername(), user.getPassword(), user.getCookie(), user.GetId());

            NMLoginBaseActivity.executeRequestStatic(notRequest);

        }
        // Runs in every app mode, not only for logged-in users.
        checkVersionChange();

        // The property list response goes to this separate callback, not to onResponse.
        WelcomeHelpLoadedCallback handler = new WelcomeHelpLoadedCallback(this);
        if (BaseApplication.getInstance().getAppMode() == AppMode.FREE || BaseApplication.getInstance().getAppMode() == AppMode.PRO) {
            PropertyListRequest request = new PropertyListRequest();
            NMIA_BaseLeftMenuActionbarActivity.sendRequestFromAnywhere(request, handler);

            LocaleRequest localeRequest = new LocaleRequest(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());
            localeRequest.setEnabled(false);
            // The locale request is wrapped with this activity as its result callback and handed
            // to WelcomeSightingsRunnable on the UI thread.
            BaseSightingsRequest requestLocale = new BaseSightingsRequest(localeRequest, this);
            Runnable r = new WelcomeSightingsRunnable(this, requestLocale);
            runOnUiThread(r);
        }
    }

    /**
     * Compares the installed version name with the last stored one. When the stored name is empty
     * or differs, it clears the initial-help-seen marks for the guide, welcome, filter drawer and
     * detail screens and then stores the new name, so the reset happens once per change. If the
     * lookup fails, "not available" is compared and stored instead.
     */
    public void checkVersionChange() {

        String versionName = "not available";

        Context context = getApplicationContext();
        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();

        try {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            versionName = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        _logger.trace("VersionName: " + versionName);

        if (SettingsHolder.getInstance().getSettings().getSettingsStore().getLastVersionName().equals("") ||
                !SettingsHolder.getInstance().getSettings().getSettingsStore().getLastVersionName().equals(versionName)) {

            SettingsHolder.getInstance().getSettings().getSettingsStore().clearInitialHelpSeen(NMBase_GuideActivity.class);
            SettingsHolder.getInstance().getSettings().getSettingsStore().clearInitialHelpSeen(NMBase_WelcomeActivity.class);
            SettingsHolder.getInstance().getSettings().getSettingsStore().clearInitialHelpSeen(FilterDrawer.class);
            SettingsHolder.getInstance().getSettings().getSettingsStore().clearInitialHelpSeen(NMDetail_DetailActivity.class);
            SettingsHolder.getInstance().getSettings().getSettingsStore().clearInitialHelpSeen(FilterDrawer.class);

            SettingsHolder.getInstance().getSettings().getSettingsStore().setLastVersionName(versionName);

        }
    }


    public void openDrawerDelayed() {
        // Opens the drawer through the drawer layout's queue with a 50 ms delay instead of inline.
        GetDrawerLayout().postDelayed(new OpenDrawerRunnable(this), 50);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateContentWeight();
    }

    /**
     * Landscape sets the content weight to 75 and any other orientation sets it to 100. It is
     * called from both onResume and onConfigurationChanged.
     */
    private void updateContentWeight() {
        LinearLayout.LayoutParams contentLayout = (LinearLayout.LayoutParams) findViewById(ViewIds.nmbase_welcome_contentbg).getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentLayout.weight = 75F;
        } else {
            contentLayout.weight = 100F;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Theme colors are read again on every resume, so the current theme config is applied each
        // time the screen returns.
        findViewById(ViewIds.nmbase_welcome_bg).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
        findViewById(ViewIds.nmbase_welcome_contentbg).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getContentBackgroundColor()));
        updateContentWeight();

        // Runs WelcomeUiUpdater on the UI thread with a null sightings list.
        postSightingsResult(null);

        _cameFromOnCreate = false;

        if (CAME_FROM_FIRST_START) {
            CAME_FROM_FIRST_START = false;
        }

        // The drawer opens when help is set to always show or when the welcome help is marked
        // unseen, which checkVersionChange resets after a version change.
        if (SettingsHolder.getInstance().getSettings().getSettingsStore().isShowHelpAlways() || SettingsHolder.getInstance().getSettings().getSettingsStore().hasNotSeenInitialHelp(NMBase_WelcomeActivity.class)) {
            openDrawerDelayed();
        }
        setTitle(GetCustomTitle());
        //sightings are only requested in pro mode
        if (BaseApplication.getInstance().getAppMode() == AppMode.PRO) {
            // Asks for sightings with a photo, sorted by creation, starting at 0 with the
            // remaining filters null, and passes this activity as the callback.
            SightingsListRequest request = new SightingsListRequest(NMSightings_StGv_SightingsListActivity.ListOption_Filter.WITH_PHOTO, NMSightings_StGv_SightingsListActivity.ListOption_Sort.CREATED, 0, null, null, null, null);
            request.setEnabled(false);
            NMSightings_BaseCommunicationMenuItemsActivity.onResponse(request, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void postSightingsResult(CachedSightingsList list) {
        runOnUiThread(new WelcomeUiUpdater(this, list));
    }

    /**
     * Drops both runnables, then purges the menu item publisher and the selected-ids state.
     */
    @Override
    public void ResetAllEventlistener() {

        super.ResetAllEventlistener();
        _onMenuItemSelected = null;
        filterChangedRunnable = null;

        MenuItemPublisher.getInstance().purge();
        SelectedIdsState.getInstance().purge();

    }

    /**
     * Order matters: resetting first purges earlier subscriptions, SetAllEventListener then
     * creates fresh runnables, and only then is the filter runnable subscribed. Subscribing
     * earlier would pass a null runnable.
     */
    @Override
    public void InitEventListener() {

        ResetAllEventlistener();
        SetAllEventListener();

        SelectedIdsState.getInstance().subscribe(filterChangedRunnable);
    }

    @Override
    public void SetAllEventListener() {

        _onMenuItemSelected = GetMenuItemSelectedRunnable(this);
        filterChangedRunnable = new WelcomeFilterScroll(this);

    }

    @Override
    public View GetLoadingLayer() {
        return findViewById(ViewIds.nmbase_welcome_loading_layer);
    }

    @Override
    protected Drawable GetCustomIcon() {
        return getResources().getDrawable(
                ThemeManager.getInstance().getConfig().getIconResId());

    }

    @Override
    protected String GetCustomTitle() {
        _logger.debug("GetCustomTitle: " + BaseApplication.getInstance().getAppMode());
        String title;
        switch (BaseApplication.getInstance().getAppMode()) {
            case FREE:
                title = getResources().getString(StringResourceIds.app_name_free);
                break;
            case PRO:
                title = getResources().getString(StringResourceIds.app_name_pro);
                break;
            default:
                title = getResources().getString(StringResourceIds.app_name_pro);
                break;
        }
        return title;
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return null;
    }

    @Override
    public RootType GetCurrentRootType() {
        return null;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_welcome_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_welcome_menu);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onResponse(ApiRequest request, BaseResponse response) {
        // Only logs the request and whether a response arrived; no state changes here.
        _logger.trace("DoAfterEqs: " + request);
        if (response != null) {
            _logger.warn("Have feedback: " + response);
        } else {
            _logger.error("Have no feedback!");
        }
    }

    @Override
    public void onLikeDeleted(final Feedback feedback) {
        _logger.trace("DoAfterRequest " + feedback);

        // Cleared before anything else, so this activity stops being the feedback handler even
        // when the feedback is null or failed.
        NMLoginBaseActivity.clearFeedbackHandler();

        if (feedback == null) {
            _logger.error("Feedback is NULL");
        } else {
            NMUser user = LoginManager.getInstance().loadData(this);
            _logger.debug("Logged in User: " + user);

            // A badge update is posted only for successful feedback with a non-empty notification
            // list. For example, five notifications with two seen give a count of 3, set on the UI
            // thread.
            if (feedback.isSuccess()) {
                //notifications unseen
                if(feedback.getNotifications() != null && feedback.getNotifications().getNotifications().size() > 0) {
                    int unseenCount = 0;

                    for (NMNotification notification : feedback.getNotifications().getNotifications()) {
                        if (!notification.hasSeen()) {
                            unseenCount++;
                        }
                    }
                    runOnUiThread(new WelcomeUnseenBadge(this, unseenCount));
                }
            }
        }
    }

    @Override
    public void onResult(BaseSightingsRequest request, ActionResponse response) {
        // A null request or response is ignored. A GetSightingsList result is cached under this
        // class and then passed to WelcomeDownloadTask, a SystemOptions result is stored in the
        // sightings module, and other types are dropped.
        if (request != null && response != null) {
            switch (request.getRequestType()) {
                case GetSightingsList:
                    CachedSightingsList list = (CachedSightingsList) response;
                    SightingsModule.getInstance().cacheSightingsList(list, this.getClass());
                    new WelcomeDownloadTask(this).execute(list);
                    break;
                case SystemOptions:
                    SightingsModule.getInstance().setSystemOptions((Options) response);
                    break;
                default:
                    break;
            }
        }
    }

}
