/*
 * Opens the configured details URL in a web view and sends the configured headers with the
 * request. onCreate takes the URL and a header map from the ServiceLocator config, converts the
 * header values to strings, and loads the page before attaching an SslWebViewClient. Feedback
 * passed to onResult is ignored. Layout weights are recomputed on resume and on configuration
 * change.
 */
package org.zenlarix.nm_login.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.HashMap;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_login.baseactivities.NMLoginBaseActivity;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.menu.helper.RootType;

public class NMDevicesActivity extends NMLoginBaseActivity {
    private static Logger _logger = LogManager.getLogger(NMDevicesActivity.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmlogin_devices);
        _logger.trace("Opened NMDevicesActivity");

        String urlstring = ServiceLocator.getInstance()
                .getConfig().getDetailsUrl();
        
        _logger.trace("ShowUrl: " + urlstring);

        WebView webview = (WebView) findViewById(ViewIds.nmlogin_devices_webview);
        // Overview mode together with a wide viewport lays the page out at its own width and zooms
        // out so it fits the view.
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        HashMap<String, Object> ioHash = ServiceLocator.getInstance().getConfig().getHeaders();
        
        HashMap<String, String> hash = new HashMap<>();
        // Each header value is converted with toString(); a null value throws
        // NullPointerException.
        for (String key : ioHash.keySet()) {
            hash.put(key, ioHash.get(key).toString());
        }

        webview.loadUrl(urlstring, hash);
        // The client is attached only after loadUrl has been called.
        webview.setWebViewClient(new SslWebViewClient(this, webview));
    }

	/**
	 * Content wrapper weight is 75 in landscape and 100 otherwise; the outer wrapper also gets the
	 * border background color.
	 */
	private void updateLayoutWeights() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.findViewById(ViewIds.nmia_content_wrapper).getLayoutParams();

        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            lp.weight = 75.0f;
        }else{
            lp.weight = 100.0f;
        }
        this.findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(this.getResources().getColor(ColorResources.nm_appspecific_border_bg));
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		this.updateLayoutWeights();
	}

    @Override
    public void onResume() {
        super.onResume();
        this.updateLayoutWeights();
    }

    /**
     * No request is made from this screen, so results are dropped.
     */
    @Override
    public void onResult(Feedback feedback) {
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) this.findViewById(ViewIds.drawer_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_menu);
    }

    @Override
    public String GetCustomTitle() {
        return this.getResources().getString(StringResourceIds.nmlogin_showdevices);
    }

    @Override
    public Drawable GetCustomIcon() {
        return this.getResources().getDrawable(DrawableIds.actionbar_ico_user_licences);
    }

    @Override
    public Object GetCurrentSubMenuItem(){
        return null;
    }

    @Override
    public RootType GetCurrentRootType(){
        return null;
    }
}
