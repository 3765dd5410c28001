/*
 * Dialog button listener for NMWebviewClient that answers an SSL error by calling proceed on the
 * stored SslErrorHandler, continuing that load.
 */
package org.zenlarix.nm_login.activities;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener implements DialogInterface.OnClickListener {
    final NMWebviewClient owner;
    final SslErrorHandler handler;

    SslProceedListener(NMWebviewClient owner, SslErrorHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.proceed();
	}

}
