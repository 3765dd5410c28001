/*
 * Carries a settings check's status as safe-parcel field 1; unlike the public Play services class,
 * this stub holds no LocationSettingsStates, so it neither parcels nor returns them.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services class LocationSettingsResult: the status of a location settings
// check, parcelled as a safe parcel (field 1 status).
public final class LocationSettingsResult extends zza implements Result {
    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new Parcelable.Creator<LocationSettingsResult>() {
        public LocationSettingsResult createFromParcel(Parcel parcel) {
            int end = zzb.u(parcel);
            Status status = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((header & 0xFFFF) == 1) {
                    status = zzb.a(parcel, header, Status.CREATOR);
                } else {
                    zzb.b(parcel, header);
                }
            }
            zzb.F(parcel, end);
            return new LocationSettingsResult(status);
        }

        public LocationSettingsResult[] newArray(int size) {
            return new LocationSettingsResult[size];
        }
    };
    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    public final Status oU() {
        return this.status;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.a(parcel, 1, this.status, flags, false);
        zzd.I(parcel, start);
    }
}
