package com.google.android.gms.internal;

import android.view.MotionEvent;
import android.view.View;

// Stand-in for the missing Play services touch listener zzawb of zzawa's second seek bar: that bar only
// shows progress, so it takes every touch and does nothing with it.
final class zzawb implements View.OnTouchListener {
    private final zzawa controller;

    zzawb(zzawa controller) {
        this.controller = controller;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
