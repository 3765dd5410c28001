/*
 * Shows a "more apps" web page in a WebView. The URL is built from the application's server URL, a
 * store id chosen from the target store, the package name and the chosen content language. The
 * application's request headers are converted to strings and sent with the first load. The same
 * headers are also given to the MoreWebViewClient that handles later page loads. This screen
 * reports no submenu item and no root type to the navigation drawer.
 */
package org.zenlarix.base.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public class NMBase_MoreActivity extends Base_LeftNavigation_Activity {
    // LOGGING =============================================================================================================
    static Logger _logger = LogManager.getLogger(NMBase_MoreActivity.class);

    // EVENTS ==============================================================================================================
    private Runnable _onMenuItemSelected;

    // LIFECYCLE ===========================================================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.nmbase_moreapps);
        loadMoreAppsPage();
    }

    private void loadMoreAppsPage() {
        BaseApplication application = (BaseApplication) getApplication();

        WebView moreAppsWebView = (WebView) findViewById(ViewIds.nmbase_moreapps_webview);

        String language = SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage();
        String appId = application.getPackageName();
        // Stays empty for any target store other than the two cases below, giving a URL with an
        // empty store segment.
        String storeId = "";

        switch (BaseApplication.getInstance().getTargetStore()) {
            case GOOGLEPLAY:
                storeId = "GooglePlay";
                break;

            case NMWEBSHOP:
                storeId = "nm_android";
                break;
        }

        // Example: store GOOGLEPLAY, package "org.example" and language "en" give serverUrl +
        // "moreapps/GooglePlay/org.example/en/nosubscribe/".
        String moreUrl = BaseApplication.getInstance().getServerUrl() + "moreapps/" + storeId + "/" + appId + "/" + language + "/nosubscribe/";
        _logger.info("More: " + moreUrl);
        // loadUrl takes a Map<String, String>, so every header value is converted to its string
        // form first.
        HashMap<String, String> headers = this.stringifyValues(BaseApplication.getInstance().getRequestHeaders());

        // Overview mode with a wide viewport fits the page to the screen width; the initial scale
        // is fixed at 100 percent.
        moreAppsWebView.getSettings().setLoadWithOverviewMode(true);
        moreAppsWebView.getSettings().setUseWideViewPort(true);
        moreAppsWebView.setInitialScale(100);
        moreAppsWebView.loadUrl(moreUrl, headers);
        moreAppsWebView.setWebViewClient(new MoreWebViewClient(this, moreAppsWebView, headers));

    }

    /**
     * Copies the map with each value replaced by its toString(). Keys must be Strings and values
     * non-null, otherwise the cast or toString() throws. An empty map gives an empty result.
     */
    public HashMap stringifyValues(HashMap originalMap) {
        HashMap result = new HashMap<String, String>();

        Set keys = originalMap.keySet();
        Iterator it = keys.iterator();

        while (it.hasNext()) {
            String currKey = (String) it.next();
            String currValue = originalMap.get(currKey).toString();

            result.put(currKey, currValue);
        }

        return result;
    }

    // OVERRIDEN METHODS ===================================================================================================
    @Override
    public void ResetAllEventlistener() {
        super.ResetAllEventlistener();

        _onMenuItemSelected = null;

        MenuItemPublisher.getInstance().purge();
    }

    @Override
    public void InitEventListener() {
        ResetAllEventlistener();
        SetAllEventListener();

    }

    @Override
    public void SetAllEventListener() {
        _onMenuItemSelected = GetMenuItemSelectedRunnable(this);
    }

    @Override
    protected Drawable GetCustomIcon() {
        return getResources().getDrawable(DrawableIds.actionbar_ico_shop);
    }

    @Override
    protected String GetCustomTitle() {
        return getResources().getString(StringResourceIds.nmmoreapps_title);
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        // null means this screen has no submenu entry to highlight; GetCurrentRootType likewise
        // returns null.
        return null;
    }

    @Override
    public RootType GetCurrentRootType() {
        return null;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_moreapps_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_moreapps_menu);
    }
}
