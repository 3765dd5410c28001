/*
 * Immutable Parcelable holding match values: a service UUID and its mask, a service-data UUID with
 * its data and mask, and a manufacturer id with its data and mask, plus a version. writeToParcel
 * emits each value under a fixed numeric field id, and zzcpi reads the same ids back into the
 * package-private constructor. equals and hashCode cover the eight match values but not the
 * version, so two instances that differ only in version are equal and hash alike.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;
import com.google.android.gms.common.internal.zzbe;

import java.util.Arrays;

public final class zzcph extends zza {
    public static final Parcelable.Creator CREATOR = new zzcpi();
    private final int cgx;
    private final byte[] cgy;
    private final byte[] cgz;
    private final byte[] cgv;
    private final ParcelUuid cgu;
    private final byte[] cgw;
    private final ParcelUuid cgs;
    private final ParcelUuid cgt;
    /**
     * Version number, written as field 1 and left out of equals and hashCode.
     */
    private final int acW;

    /**
     * Each argument is assigned directly; zzcpi passes null for any UUID or array missing from the
     * parcel, so every reference field here may be null.
     */
    zzcph(int version, ParcelUuid serviceUuid, ParcelUuid serviceUuidMask, ParcelUuid serviceDataUuid, byte[] serviceData, byte[] serviceDataMask, int manufacturerId, byte[] manufacturerData, byte[] manufacturerDataMask) {
        this.acW = version;
        this.cgs = serviceUuid;
        this.cgt = serviceUuidMask;
        this.cgu = serviceDataUuid;
        this.cgv = serviceData;
        this.cgw = serviceDataMask;
        this.cgx = manufacturerId;
        this.cgy = manufacturerData;
        this.cgz = manufacturerDataMask;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        zzcph other;
        // Uses a getClass comparison rather than instanceof; byte arrays are compared by content
        // through Arrays.equals, and UUIDs through zzbe.g.
        if (obj != null && getClass() == obj.getClass()) {
            other = (zzcph) obj;
            if (!(this.cgx == other.cgx && Arrays.equals(this.cgy, other.cgy) && Arrays.equals(this.cgz, other.cgz) && zzbe.g(this.cgu, other.cgu) && Arrays.equals(this.cgv, other.cgv) && Arrays.equals(this.cgw, other.cgw) && zzbe.g(this.cgs, other.cgs) && zzbe.g(this.cgt, other.cgt))) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Each array is first reduced to its content hash, so arrays with equal bytes give equal
        // hashes, which matches the Arrays.equals checks in equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.cgx), Integer.valueOf(Arrays.hashCode(this.cgy)), Integer.valueOf(Arrays.hashCode(this.cgz)), this.cgu, Integer.valueOf(Arrays.hashCode(this.cgv)), Integer.valueOf(Arrays.hashCode(this.cgw)), this.cgs, this.cgt});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 2 and 3 are never written; every id here must stay in step with the switch in zzcpi.
        int v = zzd.v(parcel);
        zzd.c(parcel, 1, this.acW);
        zzd.a(parcel, 4, this.cgs, flags, false);
        zzd.a(parcel, 5, this.cgt, flags, false);
        zzd.a(parcel, 6, this.cgu, flags, false);
        zzd.a(parcel, 7, this.cgv, false);
        zzd.a(parcel, 8, this.cgw, false);
        zzd.c(parcel, 9, this.cgx);
        zzd.a(parcel, 10, this.cgy, false);
        zzd.a(parcel, 11, this.cgz, false);
        zzd.I(parcel, v);
    }
}
