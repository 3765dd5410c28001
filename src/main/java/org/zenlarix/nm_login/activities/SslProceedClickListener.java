/*
 * Dialog button listener that answers an SSL error by calling proceed on the stored
 * SslErrorHandler, so the WebView continues loading despite the certificate error.
 */
package org.zenlarix.nm_login.activities;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedClickListener implements DialogInterface.OnClickListener {
    final SslWebViewClient client;
    final SslErrorHandler handler;

    SslProceedClickListener(SslWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.proceed();
	}

}
