package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

// Stand-in for the missing Play services Cast framework class CastOptions, with the media options (rf).
public class CastOptions {
    private final CastMediaOptions mediaOptions;

    public CastOptions(CastMediaOptions mediaOptions) {
        this.mediaOptions = mediaOptions;
    }

    public final CastMediaOptions rf() {
        return this.mediaOptions;
    }
}
