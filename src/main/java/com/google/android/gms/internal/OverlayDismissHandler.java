/*
 * Turns FeatureHighlight dismiss and hide requests into the end of an IntroductoryOverlayView.
 * Both do nothing unless the overlay is showing. Otherwise they record the overlay as shown for
 * its activity and start the controller's animation, with a runnable that detaches and resets the
 * view when it finishes.
 */
package com.google.android.gms.internal;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.internal.featurehighlight.FeatureHighlightCallback;

/**
 * Handles dismissal requests for IntroductoryOverlayView.
 */
final class OverlayDismissHandler implements FeatureHighlightCallback {
    IntroductoryOverlayView overlay;

    @Override
    public final void dismiss() {
        if (this.overlay.isShowing) {
            IntroductoryOverlay.OverlayState.markShown(overlay.activity);
            overlay.highlightController.animateDismiss(new OverlayDismissRunnable(this));
        }
    }


    @Override
    public final void hide() {
        if (this.overlay.isShowing) {
            IntroductoryOverlay.OverlayState.markShown(overlay.activity);
            overlay.highlightController.animateHide(new OverlayHideRunnable(this));
        }
    }
}
