/*
 * Rebuilds a zzbhw from a parcel, reading field 2 as the name and field 3 as the value until the
 * end position is reached.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzbhx implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Either string stays null when its field is absent, and a repeated field id overwrites
        // the earlier value because each case simply reassigns.
        String value = null;
        int end = zzb.u(parcel);
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    name = zzb.q(parcel, header);
                    break;
                case 3:
                    value = zzb.q(parcel, header);
                    break;
                default:
                    zzb.b(parcel, header);
                    break;
            }
        }
        zzb.F(parcel, end);
        return new zzbhw(name, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbhw[size];
    }
}
