package com.google.android.gms.cast.framework.media;

// Stand-in for the missing Play services Cast framework class ImageHints: the kind and size of image wanted.
public class ImageHints {
    private final int type;
    private final int width;
    private final int height;

    public ImageHints(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
