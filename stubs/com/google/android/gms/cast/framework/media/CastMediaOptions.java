package com.google.android.gms.cast.framework.media;

// Stand-in for the missing Play services Cast framework class CastMediaOptions: the class name of the
// expanded controller activity (rD) and the image picker (rE).
public class CastMediaOptions {
    private final String expandedControllerActivityClassName;
    private final ImagePicker imagePicker;

    public CastMediaOptions(String expandedControllerActivityClassName, ImagePicker imagePicker) {
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.imagePicker = imagePicker;
    }

    public final String rD() {
        return this.expandedControllerActivityClassName;
    }

    public final ImagePicker rE() {
        return this.imagePicker;
    }
}
