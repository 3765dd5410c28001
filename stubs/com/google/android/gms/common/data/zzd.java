package com.google.android.gms.common.data;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;

// Stand-in for the missing Play services helper zzd: builds a DataHolder of safe parcelables.
public final class zzd {
    private zzd() {
    }

    public static DataHolder.zza tH() {
        return new DataHolder.zza();
    }

    public static void a(DataHolder.zza builder, zza item) {
        Parcel parcel = Parcel.obtain();
        try {
            item.writeToParcel(parcel, 0);
            builder.add(parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }
}
