package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services Cast parcelable zzz: one int (safe parcel field 2), read back by zzaa.
public final class zzz extends zza {
    public static final Parcelable.Creator<zzz> CREATOR = new zzaa();
    private final int value;

    public zzz(int value) {
        this.value = value;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.c(parcel, 2, this.value);
        zzd.I(parcel, start);
    }
}
