/*
 * Rebuilds a zzbia from a parcel, reading the status code, values holder, last-fetch time and
 * experiments holder from fields 2 to 5, the same ids that zzbia.writeToParcel uses.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzbib implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields keep their defaults, so a parcel without field 5 gives a reply whose Qs()
        // is null and whose Qu() then does nothing.
        DataHolder experimentsHolder = null;
        int end = zzb.u(parcel);
        int statusCode = 0;
        long lastFetchTimeMillis = 0;
        DataHolder dataHolder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    statusCode = zzb.g(parcel, header);
                    break;
                case 3:
                    dataHolder = (DataHolder) zzb.a(parcel, header, DataHolder.CREATOR);
                    break;
                case 4:
                    lastFetchTimeMillis = zzb.i(parcel, header);
                    break;
                case 5:
                    experimentsHolder = (DataHolder) zzb.a(parcel, header, DataHolder.CREATOR);
                    break;
                // Unknown field ids go to zzb.b and leave every local unchanged.
                default:
                    zzb.b(parcel, header);
                    break;
            }
        }
        zzb.F(parcel, end);
        return new zzbia(statusCode, dataHolder, lastFetchTimeMillis, experimentsHolder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbia[size];
    }
}
