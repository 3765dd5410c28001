package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

// Stand-in for the missing Play services base class zza of the safe parcelables (written with zzd, read with zzb).
public abstract class zza implements Parcelable {

    public final int describeContents() {
        return 0;
    }
}
