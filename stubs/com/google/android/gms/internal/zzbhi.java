package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services Remote Config app-info parcelable zzbhi (an entry of zzbhy's
// appInfos list). Its fields are not known from the callers, so it carries none and skips any it reads.
public final class zzbhi extends zza {
    public static final Parcelable.Creator<zzbhi> CREATOR = new Parcelable.Creator<zzbhi>() {
        public zzbhi createFromParcel(Parcel parcel) {
            int end = zzb.u(parcel);
            while (parcel.dataPosition() < end) {
                zzb.b(parcel, parcel.readInt());
            }
            zzb.F(parcel, end);
            return new zzbhi();
        }

        public zzbhi[] newArray(int size) {
            return new zzbhi[size];
        }
    };

    public final void writeToParcel(Parcel parcel, int flags) {
        zzd.I(parcel, zzd.v(parcel));
    }
}
