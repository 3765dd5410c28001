/*
 * Completes the delayed dismissal started by OverlayClickListener: when the fade-out animation
 * ends, it calls dismissOverlay on the FeatureHighlightView that listener holds.
 */
package com.google.android.gms.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Dismisses FeatureHighlightView when its fade-out animation ends.
 */
final class OverlayAnimatorListener extends AnimatorListenerAdapter {
    private OverlayClickListener clickHandler;

    OverlayAnimatorListener(OverlayClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        clickHandler.overlay.dismissOverlay();
    }
}
