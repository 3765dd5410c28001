package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzb implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long secondLong = 0;
        // The end position of this object's data. Reading stops there, and F checks that the
        // parcel stopped exactly there.
        int end = com.google.android.gms.common.internal.safeparcel.zzb.u(parcel);
        String text = null;
        boolean flag = false;
        // Unread fields keep these defaults: 0, null or false.
        long firstLong = 0;
        String[] strings = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id sits in the low 16 bits of the header.
            switch (65535 & readInt) {
                case 2:
                    firstLong = com.google.android.gms.common.internal.safeparcel.zzb.i(parcel, readInt);
                    break;
                case 3:
                    text = com.google.android.gms.common.internal.safeparcel.zzb.q(parcel, readInt);
                    break;
                case 4:
                    secondLong = com.google.android.gms.common.internal.safeparcel.zzb.i(parcel, readInt);
                    break;
                case 5:
                    flag = com.google.android.gms.common.internal.safeparcel.zzb.c(parcel, readInt);
                    break;
                case 6:
                    strings = com.google.android.gms.common.internal.safeparcel.zzb.A(parcel, readInt);
                    break;
                // Unknown field ids are skipped, so parcels written with extra fields still read.
                default:
                    com.google.android.gms.common.internal.safeparcel.zzb.b(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.zzb.F(parcel, end);
        // Argument order follows the field ids 2 to 6, whatever order they arrived in.
        return new AdBreakInfo(firstLong, text, secondLong, flag, strings);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdBreakInfo[i];
    }
}
