/*
 * Creator that rebuilds zzcph from a parcel. It reads one header int per field, dispatches on the
 * field id, and collects each value into a local. Fields may arrive in any order, and at the end
 * the locals go to zzcph's constructor.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzcpi implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields keep these defaults; for example, a parcel carrying only id 9 yields that
        // manufacturerId, version 0, and null for every UUID and array.
        int manufacturerId = 0;
        byte[] manufacturerDataMask = null;
        int end = zzb.u(parcel);
        byte[] manufacturerData = null;
        byte[] serviceDataMask = null;
        byte[] serviceData = null;
        ParcelUuid serviceDataUuid = null;
        ParcelUuid serviceUuidMask = null;
        ParcelUuid serviceUuid = null;
        int version = 0;
        // Loops until the read position reaches the end value from zzb.u; zzb.F is then called
        // with that same end.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & readInt) {
                // A repeated id overwrites the earlier value, so the last occurrence wins.
                case 1:
                    version = zzb.g(parcel, readInt);
                    break;
                case 4:
                    serviceUuid = (ParcelUuid) zzb.a(parcel, readInt, ParcelUuid.CREATOR);
                    break;
                case 5:
                    serviceUuidMask = (ParcelUuid) zzb.a(parcel, readInt, ParcelUuid.CREATOR);
                    break;
                case 6:
                    serviceDataUuid = (ParcelUuid) zzb.a(parcel, readInt, ParcelUuid.CREATOR);
                    break;
                case 7:
                    serviceData = zzb.t(parcel, readInt);
                    break;
                case 8:
                    serviceDataMask = zzb.t(parcel, readInt);
                    break;
                case 9:
                    manufacturerId = zzb.g(parcel, readInt);
                    break;
                case 10:
                    manufacturerData = zzb.t(parcel, readInt);
                    break;
                case 11:
                    manufacturerDataMask = zzb.t(parcel, readInt);
                    break;
                // Ids not handled above, including 2 and 3, are passed to zzb.b with their header
                // instead of being stored.
                default:
                    zzb.b(parcel, readInt);
                    break;
            }
        }
        zzb.F(parcel, end);
        return new zzcph(version, serviceUuid, serviceUuidMask, serviceDataUuid, serviceData, serviceDataMask, manufacturerId, manufacturerData, manufacturerDataMask);
    }

    public final Object[] newArray(int size) {
        return new zzcph[size];
    }
}
