/*
 * Runs after the hide animation and does the same work as the dismiss runnable: while the overlay
 * is still showing it leaves the decor view, any set listener is called, and reset clears
 * isShowing so repeated runs are ignored.
 */
package com.google.android.gms.internal;

import android.view.ViewGroup;

/**
 * Removes IntroductoryOverlayView from its window and notifies the dismiss listener.
 */
final class OverlayHideRunnable implements Runnable {
    private OverlayDismissHandler dismissHandler;

    OverlayHideRunnable(OverlayDismissHandler dismissHandler) {
        this.dismissHandler = dismissHandler;
    }

    @Override
    public final void run() {
        if (dismissHandler.overlay.isShowing) {
            ((ViewGroup) dismissHandler.overlay.activity.getWindow().getDecorView()).removeView(dismissHandler.overlay);
            if (dismissHandler.overlay.dismissListener != null) {
                dismissHandler.overlay.dismissListener.onOverlayDismissed();
            }
            dismissHandler.overlay.reset();
        }
    }
}
