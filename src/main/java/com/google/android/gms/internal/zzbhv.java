/*
 * Rebuilds a zzbhu from a parcel by walking field headers up to the end position and keeping only
 * field 2 as the payload.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzbhv implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zzb.u(parcel);
        // Stays null when the parcel has no field 2, so the result can wrap a null array.
        byte[] payload = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 2:
                    payload = zzb.t(parcel, header);
                    break;
                // Any other field id goes to zzb.b and leaves the payload untouched.
                default:
                    zzb.b(parcel, header);
                    break;
            }
        }
        zzb.F(parcel, end);
        return new zzbhu(payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbhu[size];
    }
}
