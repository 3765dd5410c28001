package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections event zzcoi: an advertising state change; the listeners here read nothing from it.
public final class zzcoi {
}
