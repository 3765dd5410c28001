/*
 * Creator for zzcpd that reads past whatever field entries a parcel holds, keeps none of them, and
 * returns a new empty zzcpd.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzcpe implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = zzb.u(parcel);
        // Each header goes to zzb.b because zzcpd has no field ids to recognize; the loop ends
        // once dataPosition reaches the end value from zzb.u.
        while (parcel.dataPosition() < end) {
            zzb.b(parcel, parcel.readInt());
        }
        zzb.F(parcel, end);
        return new zzcpd();
    }

    public final Object[] newArray(int size) {
        return new zzcpd[size];
    }
}
