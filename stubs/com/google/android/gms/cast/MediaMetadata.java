package com.google.android.gms.cast;

import android.os.Bundle;

// Stand-in for the missing Play services Cast class MediaMetadata: the media type (qh) and text fields by key.
public final class MediaMetadata {
    private final int mediaType;
    private final Bundle values = new Bundle();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public final int qh() {
        return this.mediaType;
    }

    public final boolean containsKey(String key) {
        return this.values.containsKey(key);
    }

    public final String getString(String key) {
        return this.values.getString(key);
    }

    public final void putString(String key, String value) {
        this.values.putString(key, value);
    }
}
