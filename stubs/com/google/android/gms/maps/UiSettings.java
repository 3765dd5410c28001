/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer that can't be had here (the served
 * versions need AndroidX). It draws nothing: it keeps markers, camera and listeners so that the app's map
 * code runs and an info-window click can be made.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * Both setters are ignored here; Maps applies them to its controls.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
