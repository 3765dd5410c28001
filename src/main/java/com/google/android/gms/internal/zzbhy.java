/*
 * Parcelable fetch request that zzbhm builds and zzbif sends to the config service. It carries the
 * package name, last-fetch time, a DataHolder of custom entries, SDK version, instance id and
 * token, package signatures, flags, app infos, config version and client type. These are written
 * as fields 2 to 12 in that order.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

import java.util.List;

public final class zzbhy extends zza {
    public static final Parcelable.Creator CREATOR;
    private final String iq;
    private final long bKC;
    private final DataHolder bKD;
    private final String bKE;
    private final String bKF;
    private final String bKG;
    private final List bKH;
    private final int bKt;
    private final List bKI;
    private final int bKv;
    private final int bKu;

    static {
        CREATOR = new zzbhz();
    }

    /**
     * The DataHolder reference is stored as given, so when zzbhm closes its holder after sending,
     * the holder held here is closed too.
     */
    public zzbhy(String packageName, long lastFetchTimeMillis, DataHolder dataHolder, String sdkVersion, String instanceId, String instanceIdToken, List packageSignatures, int flags, List appInfos, int configVersion, int clientType) {
        this.iq = packageName;
        this.bKC = lastFetchTimeMillis;
        this.bKD = dataHolder;
        this.bKE = sdkVersion;
        this.bKF = instanceId;
        this.bKG = instanceIdToken;
        this.bKH = packageSignatures;
        this.bKt = flags;
        this.bKI = appInfos;
        this.bKv = configVersion;
        this.bKu = clientType;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.a(parcel, 2, this.iq, false);
        zzd.a(parcel, 3, this.bKC);
        // The flags argument is passed on only for the DataHolder field; every other field is
        // written without it.
        zzd.a(parcel, 4, this.bKD, flags, false);
        zzd.a(parcel, 5, this.bKE, false);
        zzd.a(parcel, 6, this.bKF, false);
        zzd.a(parcel, 7, this.bKG, false);
        zzd.b(parcel, 8, this.bKH, false);
        zzd.c(parcel, 9, this.bKt);
        zzd.c(parcel, 10, this.bKI, false);
        zzd.c(parcel, 11, this.bKv);
        zzd.c(parcel, 12, this.bKu);
        zzd.I(parcel, start);
    }
}
