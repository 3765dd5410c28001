/*
 * Parcelable reply from the config service: a status code, a DataHolder of values, a last-fetch
 * time and a DataHolder of experiments, written as fields 2 to 5 and rebuilt by zzbib. zzbhq reads
 * its status code and Qp(). Qt() and Qu() release the two holders.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public final class zzbia extends zza {
    public static final Parcelable.Creator CREATOR;
    private final int amC;
    private final DataHolder bKL;
    private final long bKA;
    private final DataHolder bKM;

    static {
        CREATOR = new zzbib();
    }

    public zzbia(int statusCode, DataHolder dataHolder, long lastFetchTimeMillis, DataHolder experimentsHolder) {
        this.amC = statusCode;
        this.bKL = dataHolder;
        this.bKA = lastFetchTimeMillis;
        this.bKM = experimentsHolder;
    }

    public final long Qp() {
        return this.bKA;
    }

    public final DataHolder Qr() {
        return this.bKL;
    }

    public final DataHolder Qs() {
        return this.bKM;
    }

    public final void Qt() {
        // The null and isClosed checks make a second call do nothing, and let a reply without
        // values be closed without error.
        if (this.bKL != null && !this.bKL.isClosed()) {
            this.bKL.close();
        }
    }

    public final void Qu() {
        if (this.bKM != null && !this.bKM.isClosed()) {
            this.bKM.close();
        }
    }

    public final int getStatusCode() {
        return this.amC;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.c(parcel, 2, this.amC);
        zzd.a(parcel, 3, this.bKL, flags, false);
        zzd.a(parcel, 4, this.bKA);
        zzd.a(parcel, 5, this.bKM, flags, false);
        zzd.I(parcel, start);
    }
}
