/*
 * Parcelable name/value pair; zzbhm wraps each bKw entry in one before adding it to the request's
 * DataHolder. Fields 2 and 3 carry the name and the value and must match the cases that zzbhx
 * reads.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public final class zzbhw extends zza {
    public static final Parcelable.Creator CREATOR;
    private final String mName;
    private final String mValue;

    static {
        CREATOR = new zzbhx();
    }

    public zzbhw(String name, String value) {
        this.mName = name;
        this.mValue = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.a(parcel, 2, this.mName, false);
        zzd.a(parcel, 3, this.mValue, false);
        zzd.I(parcel, start);
    }
}
