/*
 * Creator for zzcpl. It loops over header ints up to the end value from zzb.u and switches on the
 * field id. After calling zzb.F, it passes the collected type, payload, flag and version to
 * zzcpl's constructor.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzcpm implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields default to false, a null payload, type 0 and version 0; for example, a
        // parcel with only id 2 gives a zzcpl with that payload, type 0 and enabled false.
        boolean enabled = false;
        int end = zzb.u(parcel);
        byte[] payload = null;
        int type = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & readInt) {
                // A later duplicate of an id overwrites the earlier value.
                case 1:
                    type = zzb.g(parcel, readInt);
                    break;
                case 2:
                    payload = zzb.t(parcel, readInt);
                    break;
                case 3:
                    enabled = zzb.c(parcel, readInt);
                    break;
                case 1000:
                    version = zzb.g(parcel, readInt);
                    break;
                // Unknown ids go to zzb.b with their header and are not stored.
                default:
                    zzb.b(parcel, readInt);
                    break;
            }
        }
        zzb.F(parcel, end);
        return new zzcpl(version, type, payload, enabled);
    }

    public final Object[] newArray(int size) {
        return new zzcpl[size];
    }
}
