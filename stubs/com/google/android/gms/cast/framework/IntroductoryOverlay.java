package com.google.android.gms.cast.framework;

import android.content.Context;

// Stand-in for the missing Play services Cast framework type IntroductoryOverlay (the first-run
// highlight of the cast button), with only what FeatureHighlightView and IntroductoryOverlayView use.
public interface IntroductoryOverlay {

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    // Remembers on the device that the overlay has been shown once.
    class OverlayState {
        private static final String PREFS = "com.google.android.gms.cast.framework.IntroductoryOverlay";

        public static void markShown(Context context) {
            if (context != null) {
                context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("shown", true).apply();
            }
        }
    }
}
