package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services Location class LocationRequest: the parameters of a location request (the callers set none, so it parcels no field).
public final class LocationRequest extends zza {

    /**
     * Writes an empty parcel, unlike the real request, which parcels its fields.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        zzd.I(parcel, zzd.v(parcel));
    }
}
