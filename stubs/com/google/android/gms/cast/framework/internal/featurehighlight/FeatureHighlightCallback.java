package com.google.android.gms.cast.framework.internal.featurehighlight;

// Stand-in for the missing Play services Cast framework callback FeatureHighlightCallback.
public interface FeatureHighlightCallback {
    void dismiss();

    void hide();
}
