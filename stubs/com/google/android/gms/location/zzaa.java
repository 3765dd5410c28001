package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services Location class zzaa: the geofences to remove (the callers set none, so it parcels no field).
public final class zzaa extends zza {

    public final void writeToParcel(Parcel parcel, int flags) {
        zzd.I(parcel, zzd.v(parcel));
    }
}
