/*
 * Stand-in for the Google Play Licensing Library (LVL). The real checker binds the Play Store's
 * licensing service; there is no Play Store here, so every check is refused: the callback gets
 * dontAllow(NOT_LICENSED) on the main thread, as the real library answers from its own thread.
 */
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {

    static final int NOT_LICENSED = 561;

    private final ServerManagedPolicy policy;
    private Handler handler;

    /**
     * Context and key are ignored; the real checker decodes the key here.
     */
    public LicenseChecker(Context context, ServerManagedPolicy policy, String publicKey) {
        this.policy = policy;
    }

    public synchronized void checkAccess(final LicenseCheckerCallback callback) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (policy.allowAccess()) {
                    callback.allow(256);
                } else {
                    callback.dontAllow(NOT_LICENSED);
                }
            }
        });
    }

    /** Releases the service connection; the stand-in holds none, so only pending answers go. */
    public synchronized void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
