package com.google.android.gms.common.util;

import android.os.Build;

// Stand-in for the missing Play services platform version checks zzq (uL: Android 5.0, API 21, or newer).
public final class zzq {
    private zzq() {
    }

    public static boolean uL() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
