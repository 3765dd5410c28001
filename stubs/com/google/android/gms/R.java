package com.google.android.gms;

// Stand-in for the Play services resource class com.google.android.gms.R: the Cast strings the UI
// controllers read, which stand in the app's resources (res/values/strings_gms.xml).
public final class R {
    private R() {
    }

    public static final class string {
        public static final int cast_mute = org.zenlarix.R.string.cast_mute;
        public static final int cast_unmute = org.zenlarix.R.string.cast_unmute;
        public static final int cast_play = org.zenlarix.R.string.cast_play;
        public static final int cast_pause = org.zenlarix.R.string.cast_pause;
        public static final int cast_stop = org.zenlarix.R.string.cast_stop;
        public static final int cast_closed_captions = org.zenlarix.R.string.cast_closed_captions;
        public static final int cast_closed_captions_unavailable = org.zenlarix.R.string.cast_closed_captions_unavailable;

        private string() {
        }
    }
}
