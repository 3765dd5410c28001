package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services check zzbdm: whether the app's Google services values are set
// up (bJ, Status.anA when they are) and the value zzbhm then sends (PJ). Nothing sets them up on this
// machine, so the check answers 17 (api unavailable) and there is no value.
final class zzbdm {
    private zzbdm() {
    }

    static Status bJ(Context context) {
        return new Status(17);
    }

    static String PJ() {
        return null;
    }
}
