/*
 * Rebuilds a zzcbz from a parcel by reading field headers until the end position returned by
 * zzb.u. Id 1 is read as an int and id 2 as a string, and the object is built once the loop ends.
 * newArray supplies typed arrays of the requested size.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzcca implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zzb.u(parcel);
        // Fields missing from the parcel keep these defaults, 0 and null, and are passed to the
        // zzcbz constructor as they are.
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header select the field, and any other id is handed to
            // zzb.b.
            switch (0xFFFF & readInt) {
                case 1:
                    i = zzb.g(parcel, readInt);
                    break;
                case 2:
                    str = zzb.q(parcel, readInt);
                    break;
                default:
                    zzb.b(parcel, readInt);
                    break;
            }
        }
        zzb.F(parcel, end);
        return new zzcbz(i, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzcbz[size];
    }
}
