package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services Cast class AdBreakStatus (the state of the ad break playing). No caller reads its fields, so it
// carries none and skips any it reads.
public final class AdBreakStatus extends zza {
    public static final Parcelable.Creator<AdBreakStatus> CREATOR = new Parcelable.Creator<AdBreakStatus>() {
        public AdBreakStatus createFromParcel(Parcel parcel) {
            int end = zzb.u(parcel);
            while (parcel.dataPosition() < end) {
                zzb.b(parcel, parcel.readInt());
            }
            zzb.F(parcel, end);
            return new AdBreakStatus();
        }

        public AdBreakStatus[] newArray(int size) {
            return new AdBreakStatus[size];
        }
    };

    /**
     * Writes an empty object; Play services writes the break's fields.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        zzd.I(parcel, zzd.v(parcel));
    }
}
