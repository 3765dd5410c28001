package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

// Stand-in for the missing Play services Cast framework class ImagePicker: picks the image to show for
// media metadata (a); this plain picker picks none, so callers fall back to MediaUtils.a.
public class ImagePicker {
    /**
     * Always null here; the library's picker gives the metadata's first image, if any.
     */
    public WebImage a(MediaMetadata metadata, ImageHints hints) {
        return null;
    }
}
