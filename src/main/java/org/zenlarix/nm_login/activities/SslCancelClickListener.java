/*
 * Dialog button listener that answers an SSL error by calling cancel on the stored
 * SslErrorHandler, which stops the WebView from loading the failed resource.
 */
package org.zenlarix.nm_login.activities;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelClickListener implements DialogInterface.OnClickListener {
    final SslWebViewClient client;
    final SslErrorHandler handler;

    SslCancelClickListener(SslWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.cancel();
	}

}
