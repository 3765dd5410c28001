package org.zenlarix.nm_login.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

import org.zenlarix.StringResourceIds;

/**
 * Web view client that hands links to external apps and informs the user of certificate errors
 * before stopping the load.
 */
class NMWebviewClient extends WebViewClient {

	final NMBase_WebviewActivity activity;
	final WebView webView;
	final HashMap extraHeaders;

	NMWebviewClient(final NMBase_WebviewActivity activity, final WebView webView, final HashMap extraHeaders) {
		this.activity = activity;
		this.webView = webView;
		this.extraHeaders = extraHeaders;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		NMBase_WebviewActivity._logger.info("More: " + url);

		boolean result = false;

		try {
			// Any "}" characters are removed from the URL before it is opened.
			if (url.contains("}")) {
				url = url.replace("}", "");
			}

			// The link is first offered to any app that can view it. Only if starting that
			// activity throws is it loaded here with the extra headers.
			try {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				activity.startActivity(i);
				result = true;
			} catch (Exception e) {
				webView.loadUrl(url, extraHeaders);
				result = true;
			}
		} catch (Exception e) {
		}

		// Returning true means the web view does not load the URL itself: the external intent was
		// started, or the URL was already loaded here with the headers.
		return result;
	}

	@Override
	public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		String message = activity.getResources().getString(StringResourceIds.ssl_unknown);

		// The message starts from a generic text and is replaced for each known primary error.
		switch (error.getPrimaryError())
		{
			case SslError.SSL_DATE_INVALID:
				message = "Date invalid";
				break;
			case SslError.SSL_EXPIRED:
				message = activity.getResources().getString(StringResourceIds.ssl_expired);
				break;
			case SslError.SSL_IDMISMATCH:
				message = activity.getResources().getString(StringResourceIds.ssl_idmismatch);
				break;
			case SslError.SSL_INVALID:
				message = "SSL Invalid";
				break;
			case SslError.SSL_NOTYETVALID:
				message = activity.getResources().getString(StringResourceIds.ssl_notyetvalid);
				break;
			case SslError.SSL_UNTRUSTED:
				message = activity.getResources().getString(StringResourceIds.ssl_untrusted);
				break;
		}

		builder.setTitle(activity.getResources().getString(StringResourceIds.ssl_certificate_error));
		builder.setMessage(message);
		// Both buttons receive the handler, and the load stops through them.
		builder.setPositiveButton(android.R.string.ok, new SslCancelListener(this, handler));
		builder.setNegativeButton(android.R.string.cancel, new SslCancelListener(this, handler));
		final AlertDialog dialog = builder.create();
		dialog.show();
	}
}
