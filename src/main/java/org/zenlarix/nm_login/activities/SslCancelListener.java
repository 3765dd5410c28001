/*
 * Dialog button listener for NMWebviewClient that answers an SSL error by calling cancel on the
 * stored SslErrorHandler, stopping that load.
 */
package org.zenlarix.nm_login.activities;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelListener implements DialogInterface.OnClickListener {
    final NMWebviewClient owner;
    final SslErrorHandler handler;

    SslCancelListener(NMWebviewClient owner, SslErrorHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.cancel();
	}

	
}
