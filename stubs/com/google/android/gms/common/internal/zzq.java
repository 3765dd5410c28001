package com.google.android.gms.common.internal;

// Stand-in for the missing Play services client settings zzq; the clients here read nothing from it.
public final class zzq {
}
