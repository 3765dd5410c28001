/*
 * Parcelable wrapper around one byte array, written as field 2 and rebuilt by zzbhv.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public final class zzbhu extends zza {
    public static final Parcelable.Creator CREATOR;
    private final byte[] bKB;

    static {
        CREATOR = new zzbhv();
    }

    public zzbhu(byte[] payload) {
        this.bKB = payload;
    }

    public final byte[] getPayload() {
        return this.bKB;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        // Field id 2 must match the case that zzbhv reads; changing one without the other leaves
        // the payload null after unparceling.
        zzd.a(parcel, 2, this.bKB, false);
        zzd.I(parcel, start);
    }
}
