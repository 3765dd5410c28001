/*
 * Parcelable pairing a string handle with a string named bluetoothAddress, plus a version; zzcpk
 * rebuilds it from field ids 3, 6 and 1000. The handle is never null after construction, while the
 * address may be. Equality and hashing use only the handle and the address.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;
import com.google.android.gms.common.internal.zzbe;
import com.google.android.gms.common.internal.zzbo;

import java.util.Arrays;

public final class zzcpj extends zza {
    public static final Parcelable.Creator CREATOR = new zzcpk();
    /**
     * Shared instance with an empty handle, a null address and version 1, built through the
     * private constructor.
     */
    public static final zzcpj cgB = new zzcpj("", null);
    private static final String cgA = null;
    private final String bluetoothAddress;
    private final String handle;
    private int acW;

    /**
     * The version passes through zzbo.bu before unboxing. A null handle becomes the empty string,
     * so zzcpk's default null handle turns into "".
     */
    zzcpj(int version, String handle, String bluetoothAddress) {
        this.acW = ((Integer) zzbo.bu(Integer.valueOf(version))).intValue();
        this.handle = handle == null ? "" : handle;
        this.bluetoothAddress = bluetoothAddress;
    }

    private zzcpj(String handle, String bluetoothAddress) {
        this(1, handle, null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zzcpj)) {
            return false;
        }
        zzcpj nearbyDevice = (zzcpj) obj;
        // The version is left out, so instances that differ only in version are equal; hashCode
        // uses the same two fields.
        return zzbe.g(this.handle, nearbyDevice.handle) && zzbe.g(this.bluetoothAddress, nearbyDevice.bluetoothAddress);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.handle, this.bluetoothAddress});
    }

    public final String toString() {
        String handle = this.handle;
        String bluetoothAddress = this.bluetoothAddress;
        // The buffer capacity is the two lengths plus 40, which is 20 + 19 + 1 characters of fixed
        // text; String.valueOf makes a null address count as the four characters of "null".
        return new StringBuilder((String.valueOf(handle).length() + 40) + String.valueOf(bluetoothAddress).length()).append("NearbyDevice{handle=").append(handle).append(", bluetoothAddress=").append(bluetoothAddress).append("}").toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int v = zzd.v(parcel);
        // Ids 3, 6 and 1000 must match the switch in zzcpk.
        zzd.a(parcel, 3, this.handle, false);
        zzd.a(parcel, 6, this.bluetoothAddress, false);
        zzd.c(parcel, 1000, this.acW);
        zzd.I(parcel, v);
    }
}
