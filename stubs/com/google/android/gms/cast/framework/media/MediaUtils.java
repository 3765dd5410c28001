package com.google.android.gms.cast.framework.media;

import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;

// Stand-in for the missing Play services Cast framework class MediaUtils: the address of a media item's
// image at an index (a); the stand-in metadata holds no images, so there is none.
public final class MediaUtils {
    private MediaUtils() {
    }

    /**
     * Always null here, unlike the library, which gives the address of the image at that index
     * when the metadata has one.
     */
    public static Uri a(MediaInfo info, int index) {
        return null;
    }
}
