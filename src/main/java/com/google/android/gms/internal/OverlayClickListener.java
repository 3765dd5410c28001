/*
 * Click handler for FeatureHighlightView; its overlay field must be set before any click arrives.
 */
package com.google.android.gms.internal;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;

/**
 * Handles clicks on FeatureHighlightView.
 */
final class OverlayClickListener implements View.OnClickListener {
    FeatureHighlightView overlay;

    @Override
    public final void onClick(View view) {
        // From Jelly Bean on, the view fades to zero alpha over 400 ms and is dismissed when the
        // animation ends; older versions dismiss at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(overlay, "alpha", new float[]{0.0F});
            animator.setDuration(400L).addListener(new OverlayAnimatorListener(this));
            animator.start();
        } else {
            overlay.dismissOverlay();
        }
    }
}
