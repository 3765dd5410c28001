/*
 * Customises a WebView on the devices screen. Every navigation is reloaded in the same WebView
 * with the configured request headers, and every SSL certificate error is shown to the user in a
 * dialog.
 */
package org.zenlarix.nm_login.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.zenlarix.StringResourceIds;
import org.zenlarix.licensing.ServiceLocator;

/**
 * A class for Webview client which is used to overwrite standard behaviour of android's webview client.
 * Loads every link in the same webview with the app's request headers.
 */
class SslWebViewClient extends WebViewClient {
    final NMDevicesActivity activity;
    final WebView webView;

    SslWebViewClient(NMDevicesActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Config header values are stored as Objects, so each one is converted with toString to
        // build the String map that loadUrl needs.
        HashMap<String, Object> extras = ServiceLocator.getInstance().getConfig().getHeaders();
        Map<String, String> neededHeaders = new HashMap<String, String>();
        for (String s : extras.keySet()) {
       		neededHeaders.put(s, extras.get(s).toString());
        }
		
		// The load goes through the stored webView field, not the view parameter.
		webView.loadUrl(url, neededHeaders);
		// Returning true tells WebView the URL was handled here, so it does not load it again
		// itself.
		return true;
    }

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError e) {

		Context context = activity;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The unknown-error text stays when the primary error code matches none of the cases
		// below.
		String message = context.getResources().getString(StringResourceIds.ssl_unknown);

		switch (e.getPrimaryError()) {
		case 0:
			message = context.getResources().getString(StringResourceIds.ssl_notyetvalid);
			break;
		case 1:
			message = context.getResources().getString(StringResourceIds.ssl_expired);
			break;
		case 2:
			message = context.getResources().getString(StringResourceIds.ssl_idmismatch);
			break;
		case 3:
			message = context.getResources().getString(StringResourceIds.ssl_untrusted);
			break;
		case 4:
			// Codes 4 and 5 use fixed English texts instead of string resources.
			message = "Date invalid";
			break;
		case 5:
			message = "SSL Invalid";
			break;
		}

		builder.setTitle(context.getResources().getString(StringResourceIds.ssl_certificate_error));
		builder.setMessage(message);
		// Each button gets its own SslCancelClickListener built with the same handler, so the
		// dialog leaves the answer to the error with that listener whichever button is pressed.
		builder.setPositiveButton(android.R.string.ok,
				new SslCancelClickListener(this, handler));
		builder.setNegativeButton(android.R.string.cancel,
				new SslCancelClickListener(this, handler));
		final AlertDialog dialog = builder.create();
		dialog.show();
	}

}
