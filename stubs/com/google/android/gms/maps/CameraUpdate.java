/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer that can't be had here (the served
 * versions need AndroidX). It draws nothing: it keeps markers, camera and listeners so that the app's map
 * code runs and an info-window click can be made.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** A change of camera; applied by GoogleMap to its current position and view size. */
public final class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds != null) {
            return new CameraPosition(bounds.getCenter(), Projection.zoomToFit(bounds, width - 2 * padding, height - 2 * padding), 0, 0);
        }
        return new CameraPosition(target != null ? target : current.target, zoom != null ? zoom : current.zoom, current.tilt, current.bearing);
    }
}
