/*
 * Parcelable result that carries a single Status and is the payload unmarshalled for callback code
 * 1 in zzccv. writeToParcel writes that Status as field id 1 between the zzd.v and zzd.I calls,
 * and zzccp reads the same id back. CREATOR links the two sides.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public final class zzcco extends zza implements Result {
    private static zzcco bWw = new zzcco(Status.anA);
    public static final Parcelable.Creator CREATOR = new zzccp();
    private final Status aeO;

    public zzcco(Status status) {
        this.aeO = status;
    }

    @Override
    public final Status oU() {
        return aeO;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = zzd.v(dest);
        zzd.a(dest, 1, oU(), flags, false);
        zzd.I(dest, start);
    }
}
