package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services location parcelable zzcbz (a code and a text), read by zzcca.
public final class zzcbz extends zza {
    public static final Parcelable.Creator CREATOR = new zzcca();
    private final int code;
    private final String text;

    public zzcbz(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.c(parcel, 1, this.code);
        zzd.a(parcel, 2, this.text, false);
        zzd.I(parcel, start);
    }
}
