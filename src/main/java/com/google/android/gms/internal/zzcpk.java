/*
 * Creator for zzcpj that reads header ints, dispatches on the field id in their low 16 bits, and
 * keeps the last value seen for ids 3, 6 and 1000.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzcpk implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // Missing fields stay null or 0; a missing handle still becomes "" in zzcpj's constructor,
        // while a missing address stays null.
        int version = 0;
        int end = zzb.u(parcel);
        String bluetoothAddress = null;
        String handle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & readInt) {
                case 3:
                    handle = zzb.q(parcel, readInt);
                    break;
                case 6:
                    bluetoothAddress = zzb.q(parcel, readInt);
                    break;
                case 1000:
                    version = zzb.g(parcel, readInt);
                    break;
                // Other ids go to zzb.b with their header and are not stored.
                default:
                    zzb.b(parcel, readInt);
                    break;
            }
        }
        zzb.F(parcel, end);
        return new zzcpj(version, handle, bluetoothAddress);
    }

    public final Object[] newArray(int size) {
        return new zzcpj[size];
    }
}
