/*
 * Parcelable value type with no fields, so every instance is interchangeable with every other;
 * zzcpg rebuilds it from a parcel.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public final class zzcpf extends zza {
    public static final Parcelable.Creator CREATOR = new zzcpg();

    public zzcpf() {
    }

    /**
     * Any zzcpf equals any other zzcpf, so hashCode returns a constant 0 to stay consistent with
     * equals.
     */
    public final boolean equals(Object obj) {
        boolean z = true;
        if (!(this == obj || (obj instanceof zzcpf))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        return 0;
    }

    /**
     * Nothing is written between the zzd.v and zzd.I calls, so the parcel body holds no field
     * entries.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        zzd.I(parcel, zzd.v(parcel));
    }
}
