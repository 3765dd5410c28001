/*
 * Holds the state of a shown introductory overlay: the activity it is attached to, the
 * FeatureHighlight that animates it, the dismiss listener and an isShowing flag. These fields are
 * package-visible so OverlayDismissHandler and its runnables can read them.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.internal.featurehighlight.FeatureHighlight;

/**
 * A view that shows instructions to a first-time user on how to use the Cast button.
 */
public final class IntroductoryOverlayView extends RelativeLayout implements IntroductoryOverlay {
    Activity activity;
    FeatureHighlight highlightController;
    IntroductoryOverlay.OnOverlayDismissedListener dismissListener;
    boolean isShowing;
    private int displayFlags;
    private String title;
    private View contentView;

    /**
     * Returns every field to its empty state and clears isShowing, so pending dismiss or hide
     * callbacks see the overlay as gone and do nothing.
     */
    final void reset() {
        removeAllViews();
        activity = null;
        dismissListener = null;
        contentView = null;
        highlightController = null;
        title = null;
        displayFlags = 0;
        isShowing = false;
    }

    @Override
    protected final void onDetachedFromWindow() {
        this.reset();
        super.onDetachedFromWindow();
    }

    protected IntroductoryOverlayView() {
        super(null);
    }
}
