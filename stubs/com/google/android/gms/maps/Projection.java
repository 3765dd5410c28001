/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer that can't be had here (the served
 * versions need AndroidX). It draws nothing: it keeps markers, camera and listeners so that the app's map
 * code runs and an info-window click can be made.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/** Web Mercator projection of a view of the given size around the camera target (256 px tiles). */
public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * Tilt and bearing are ignored, and longitude is clamped at ±180 rather than wrapped; Maps
     * projects the rendered, rotated view.
     */
    public VisibleRegion getVisibleRegion() {
        double scale = 256 * Math.pow(2, camera.zoom);
        double cx = (camera.target.longitude + 180) / 360 * scale;
        double cy = mercatorY(camera.target.latitude) * scale;
        LatLng southwest = new LatLng(latitude((cy + height / 2.0) / scale), clampLng((cx - width / 2.0) / scale * 360 - 180));
        LatLng northeast = new LatLng(latitude((cy - height / 2.0) / scale), clampLng((cx + width / 2.0) / scale * 360 - 180));
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    static float zoomToFit(LatLngBounds bounds, int width, int height) {
        double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
        double ySpan = Math.max(Math.abs(mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude)), 1e-9);
        double zx = Math.log(Math.max(width, 1) * 360.0 / (256 * lngSpan)) / Math.log(2);
        double zy = Math.log(Math.max(height, 1) / (256 * ySpan)) / Math.log(2);
        return (float) Math.max(2, Math.min(21, Math.min(zx, zy)));
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitude(double y) {
        double yy = Math.max(0, Math.min(1, y));
        return 90 - 360 * Math.atan(Math.exp((yy - 0.5) * 2 * Math.PI)) / Math.PI;
    }

    private static double clampLng(double longitude) {
        return Math.max(-180, Math.min(180, longitude));
    }
}
