/*
 * Carries whether locations can be had as safe-parcel field 1; unlike the public Play services
 * class, this stub offers no isLocationAvailable() accessor, so callers cannot read the flag back.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services Location class LocationAvailability: whether locations can be had now,
// parcelled as a safe parcel (field 1).
public final class LocationAvailability extends zza {
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new Parcelable.Creator<LocationAvailability>() {
        public LocationAvailability createFromParcel(Parcel parcel) {
            int end = zzb.u(parcel);
            boolean available = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((header & 0xFFFF) == 1) {
                    available = zzb.c(parcel, header);
                } else {
                    zzb.b(parcel, header);
                }
            }
            zzb.F(parcel, end);
            return new LocationAvailability(available);
        }

        public LocationAvailability[] newArray(int size) {
            return new LocationAvailability[size];
        }
    };
    private final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.a(parcel, 1, this.available);
        zzd.I(parcel, start);
    }
}
