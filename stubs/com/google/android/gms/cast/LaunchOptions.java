package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services Cast class LaunchOptions: how to launch a receiver app (relaunch if
// running, language); safe parcel fields 2 and 3, read back by zzab.
public final class LaunchOptions extends zza {
    public static final Parcelable.Creator<LaunchOptions> CREATOR = new zzab();
    private final boolean relaunchIfRunning;
    private final String language;

    public LaunchOptions(boolean relaunchIfRunning, String language) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.a(parcel, 2, this.relaunchIfRunning);
        zzd.a(parcel, 3, this.language, false);
        zzd.I(parcel, start);
    }
}
