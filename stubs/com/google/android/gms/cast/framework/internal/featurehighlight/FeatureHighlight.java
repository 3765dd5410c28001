package com.google.android.gms.cast.framework.internal.featurehighlight;

// Stand-in for the missing Play services Cast framework highlight FeatureHighlight: it does not animate,
// so each animation ends at once and hands on to its end action.
public class FeatureHighlight {

    public void animateDismiss(Runnable onEnd) {
        onEnd.run();
    }

    public void animateHide(Runnable onEnd) {
        onEnd.run();
    }
}
