package com.google.android.gms.common.images;

import android.net.Uri;

// Stand-in for the missing Play services class WebImage: the address of an image.
public final class WebImage {
    private final Uri url;

    public WebImage(Uri url) {
        this.url = url;
    }

    public final Uri getUrl() {
        return this.url;
    }
}
