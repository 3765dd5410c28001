/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer that can't be had here (the served
 * versions need AndroidX). It draws nothing: it keeps markers, camera and listeners so that the app's map
 * code runs and an info-window click can be made.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A fragment with a plain view; getMapAsync hands over its one GoogleMap on the main thread. */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private FrameLayout view;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new FrameLayout(inflater.getContext());
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // Fires even before onCreateView; Maps waits until the map is ready.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (map == null) {
                    map = new GoogleMap(view);
                }
                callback.onMapReady(map);
            }
        });
    }
}
