/*
 * Receives the outcome of a native share dialog and writes it to the debug log. An error is logged
 * as the exception text; a completion is logged with its did-complete flag, gesture and post id.
 */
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

    /**
     * The bundle and pending call are not read on error; only the exception text is logged.
     */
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
        boolean didComplete = FacebookDialog.getNativeDialogDidComplete(bundle);
        // Each getter reads its value from the same result bundle, so the three reads are
        // independent of one another.
        String gesture = FacebookDialog.getNativeDialogCompletionGesture(bundle);
        String postId = FacebookDialog.getNativeDialogPostId(bundle);
        // Null values print as null, so with no gesture and no post id the line ends in " - null -
        // null".
        FacebookManager._logger.debug((new StringBuilder("Success! ")).append(didComplete).append(" - ").append(gesture).append(" - ").append(postId).toString());
    }

    final FacebookManager manager;
}
