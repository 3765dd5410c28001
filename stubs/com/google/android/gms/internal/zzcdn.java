package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

// Stand-in for the missing Play services class zzcdn: the internal form of a location request (a wraps one)
// as it is sent to the service.
public final class zzcdn implements Parcelable {
    private final LocationRequest request;

    private zzcdn(LocationRequest request) {
        this.request = request;
    }

    public static zzcdn a(LocationRequest request) {
        return new zzcdn(request);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelUtil.writeParcelable(parcel, this.request);
    }
}
