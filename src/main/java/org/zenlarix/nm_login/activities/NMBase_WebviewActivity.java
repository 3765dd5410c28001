/*
 * Shows an HTML fragment, passed in the launching intent, inside a web view on a screen with a
 * left navigation drawer. onCreate reads the fragment from the "nmwebview_html_content" extra. It
 * closes the activity when the fragment is missing or made only of spaces; otherwise
 * loadHtmlContent wraps it in a styled page, loads it, and attaches an NMWebviewClient built with
 * request headers from the application instance. The event-listener hooks clear and then re-create
 * the menu-selection runnable.
 */
package org.zenlarix.nm_login.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public class NMBase_WebviewActivity extends Base_LeftNavigation_Activity {
    static Logger _logger = LogManager.getLogger(NMBase_WebviewActivity.class);
	
    /**
     * Set only in onCreate from the intent extra; it stays null when the extra is absent, and that
     * makes onCreate finish the activity.
     */
    private String htmlContent;
	
    /**
     * Created by SetAllEventListener and cleared by ResetAllEventlistener.
     */
    private Runnable _onMenuItemSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmbase_webview);

        // Every link of the chain is checked, so a missing intent or extras bundle leaves
        // htmlContent null instead of throwing.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("nmwebview_html_content")) {
            htmlContent = getIntent().getExtras().getString("nmwebview_html_content");
        }

        // Only spaces are stripped, so "   " finishes the activity, while a fragment holding just
        // a newline or tab is still loaded.
        if (htmlContent == null || htmlContent.replace(" ", "").equals("")) {
            finish();
        } else {
            loadHtmlContent();
        }
    }

    private void loadHtmlContent() {
        AppContext app = ((AppContext) this.getApplication());

        WebView webview = (WebView) findViewById(ViewIds.nmbase_moreapps_webview);
        // The fragment gets a head with fixed CSS (20px margin and font size, grey text, black
        // unvisited links, grey visited, hovered and active links) and is closed with body and
        // html end tags.
        String data = "<head> <style>body { margin: 20px; font-size: 20px; color: #444444;} a:link {color: #000000;} a:visited {color: #888888;} a:hover {color: #888888;} a:active {color: #888888;}</style></head><body>"+htmlContent+"</body></html>";
        webview.setInitialScale(100);
        webview.getSettings().setJavaScriptEnabled(true);

        try {
            // A null base URL and null history URL are used; any exception from loading is caught
            // and ignored, so the client setup below still runs.
            webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } catch (Exception e) {

        }

        // Header values are turned into strings before they go to the client, which is attached
        // only after the load call.
        HashMap<String, String> hash = copyToStringMap(org.zenlarix.base.application.BaseApplication.getInstance().getRequestHeaders());
        webview.setWebViewClient(new NMWebviewClient(this, webview, hash));
    }

    /**
     * Builds a new map with the same keys and each value's toString(), e.g. {"X-Count": 3} becomes
     * {"X-Count": "3"}; a null value throws NullPointerException.
     */
    public HashMap<String, String> copyToStringMap(HashMap<String, Object> original) {
        HashMap<String, String> copy = new HashMap<String, String>();
        for (String key : original.keySet()) {
            copy.put(key, original.get(key).toString());
        }
        return copy;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_moreapps_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_moreapps_menu);
    }

    @Override
    protected Drawable GetCustomIcon() {
        return this.getResources().getDrawable(DrawableIds.actionbar_ico_info_main);
    }

    @Override
    protected String GetCustomTitle() {
        return this.getResources().getString(StringResourceIds.nmlogin_notifications);
    }

    @Override
    public void ResetAllEventlistener() {
        super.ResetAllEventlistener();

        this._onMenuItemSelected = null;
        // The MenuItemPublisher singleton is purged after the base reset and the local runnable
        // are cleared.
        MenuItemPublisher.getInstance().purge();
    }

    @Override
    public void InitEventListener() {
        // Reset runs before set, so the old runnable and published menu items are dropped before a
        // fresh runnable is made.
        this.ResetAllEventlistener();
        this.SetAllEventListener();
    }

    @Override
    public void SetAllEventListener() {
        this._onMenuItemSelected = this.GetMenuItemSelectedRunnable(this);
    }

    /**
     * This screen has no current submenu item or root type.
     */
    @Override
    public Object GetCurrentSubMenuItem(){
        return null;
    }

    @Override
    public RootType GetCurrentRootType(){
        return null;
    }
}
