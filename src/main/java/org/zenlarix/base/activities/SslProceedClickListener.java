/*
 * Dialog button listener that calls proceed on the held SslErrorHandler, so the WebView keeps
 * loading despite the SSL error.
 */
package org.zenlarix.base.activities;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedClickListener implements DialogInterface.OnClickListener {

    final MoreWebViewClient parent;
    final SslErrorHandler handler;

    SslProceedClickListener(MoreWebViewClient moreWebViewClient, SslErrorHandler handler) {
        this.parent = moreWebViewClient;
        this.handler = handler;
    }

    /**
     * The dialog and button index are ignored, so every click routed here proceeds.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        handler.proceed();
    }
}
