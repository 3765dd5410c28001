/*
 * Rebuilds a zzcco from a parcel by reading field headers up to the end position given by zzb.u.
 * Id 1 is unmarshalled as a Status through Status.CREATOR, and every other id goes to zzb.b. The
 * loop stops at that end position, after which zzb.F is called and the result is built.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzccp implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zzb.u(parcel);
        // Stays null if id 1 never appears, in which case the zzcco is built with a null Status.
        Status status = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    status = (Status) zzb.a(parcel, readInt, Status.CREATOR);
                    break;
                default:
                    zzb.b(parcel, readInt);
                    break;
            }
        }
        zzb.F(parcel, end);
        return new zzcco(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzcco[size];
    }
}
