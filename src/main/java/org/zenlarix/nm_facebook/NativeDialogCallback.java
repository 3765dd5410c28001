package org.zenlarix.nm_facebook;

import android.os.Bundle;

import org.zenlarix.nm_facebook.facebook.widget.FacebookDialog;

/**
 * Native share dialog callback that only logs and never changes the manager.
 */
class NativeDialogCallback implements FacebookDialog.Callback {
    NativeDialogCallback(FacebookManager facebookmanager) {
        super();
        manager = facebookmanager;
    }

    @Override
    public void onError(FacebookDialog.PendingCall pendingcall, Exception exception, Bundle bundle)
    {
        // A null exception throws here.
        FacebookManager._logger.debug(String.format("Error: %s", new Object[] {
            exception.toString()
        }));
    }

    @Override
    public void onComplete(FacebookDialog.PendingCall pendingcall, Bundle bundle)
    {
        // Completion flag, gesture and post id are read from the result bundle for logging only.
        boolean flag = FacebookDialog.getNativeDialogDidComplete(bundle);
        String s = FacebookDialog.getNativeDialogCompletionGesture(bundle);
        String s1 = FacebookDialog.getNativeDialogPostId(bundle);
        FacebookManager._logger.debug((new StringBuilder("Success! ")).append(flag).append(" - ").append(s).append(" - ").append(s1).toString());
    }

    final FacebookManager manager;
}
