/*
 * Routes link taps in the More screen's WebView and reports certificate errors to the user. Links
 * containing "play.google" open in an external app through an ACTION_VIEW intent started from the
 * activity. All other links reload in the stored WebView with the extra headers. On an SSL error,
 * a dialog shows a message picked from the primary error code.
 */
package org.zenlarix.base.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

import org.zenlarix.StringResourceIds;

class MoreWebViewClient extends WebViewClient {
    final NMBase_MoreActivity activity;
    final WebView webView;
    /**
     * Extra HTTP headers sent with each in-app load. The map is kept as passed, not copied.
     */
    final HashMap headers;

    MoreWebViewClient(NMBase_MoreActivity activity, WebView webView, HashMap extraHeaders) {
        this.activity = activity;
        this.webView = webView;
        headers = extraHeaders;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String Url) {
        NMBase_MoreActivity._logger.debug("More: " + Url);

        if (Url.contains("}")) {
            Url = Url.replace("}", "");
        }

        boolean returnValue;
        // This is a substring match, so any URL containing "play.google" anywhere leaves the
        // WebView.
        if ( Url.contains("play.google")) {
            returnValue = true;

            // open url in browser
            Intent i = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse(Url);
            i.setData(data);
            activity.startActivity(i);
        } else {
            // Both branches return true, so the WebView never navigates on its own. In-app pages
            // load only through the loadUrl call below, which adds the headers.
            returnValue = true;

            this.webView.loadUrl( Url, headers);
        }
        return returnValue;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        final Context context = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The default branch keeps this fallback text for any error code not listed.
        String message = context.getResources().getString(StringResourceIds.ssl_unknown);
        switch (error.getPrimaryError()) {
            case SslError.SSL_DATE_INVALID:
                message = "Date invalid";
                break;
            case SslError.SSL_EXPIRED:
                message = context.getResources().getString(StringResourceIds.ssl_expired);
                break;
            case SslError.SSL_IDMISMATCH:
                message = context.getResources().getString(StringResourceIds.ssl_idmismatch);
                break;
            case SslError.SSL_INVALID:
                message = "SSL Invalid";
                break;
            case SslError.SSL_NOTYETVALID:
                message = context.getResources().getString(StringResourceIds.ssl_notyetvalid);
                break;
            case SslError.SSL_UNTRUSTED:
                message = context.getResources().getString(StringResourceIds.ssl_untrusted);
                break;
            default:
                break;
        }

        builder.setTitle(context.getResources().getString(StringResourceIds.ssl_certificate_error));
        builder.setMessage(message);
        // Each button gets its own listener instance, built from the same client and handler.
        builder.setPositiveButton(android.R.string.ok, new SslCancelClickListener(this, handler));

        builder.setNegativeButton(android.R.string.cancel, new SslCancelClickListener(this, handler));

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

}
