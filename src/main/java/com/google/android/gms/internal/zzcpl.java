/*
 * Parcelable carrying a version, an int type, a byte payload and a boolean, written under ids 1,
 * 2, 3 and 1000 and rebuilt by zzcpm.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public final class zzcpl extends zza {
    public static final Parcelable.Creator CREATOR = new zzcpm();
    private boolean cgG;
    private byte[] cgF;
    private int cgE;
    private int acW;

    zzcpl(int version, int type, byte[] payload, boolean enabled) {
        this.acW = version;
        this.cgE = type;
        this.cgF = payload;
        this.cgG = enabled;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int v = zzd.v(parcel);
        // The version goes under id 1000, apart from the data ids 1 to 3; zzcpm must use the same
        // numbers.
        zzd.c(parcel, 1, this.cgE);
        zzd.a(parcel, 2, this.cgF, false);
        zzd.a(parcel, 3, this.cgG);
        zzd.c(parcel, 1000, this.acW);
        zzd.I(parcel, v);
    }
}
