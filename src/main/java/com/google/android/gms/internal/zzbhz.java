/*
 * Rebuilds a zzbhy from a parcel by matching each header's field id, 2 through 12, to the
 * constructor argument in the same position. The ids here must stay in step with
 * zzbhy.writeToParcel.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public final class zzbhz implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zzb.u(parcel);
        // Every local starts at null or 0, which is what the request gets for any field the parcel
        // lacks. For example, a parcel holding only field 2 yields lastFetchTimeMillis 0 and a
        // null DataHolder.
        String packageName = null;
        long lastFetchTimeMillis = 0;
        DataHolder dataHolder = null;
        String sdkVersion = null;
        String instanceId = null;
        String instanceIdToken = null;
        ArrayList packageSignatures = null;
        int flags = 0;
        ArrayList appInfos = null;
        int configVersion = 0;
        int clientType = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    packageName = zzb.q(parcel, header);
                    break;
                case 3:
                    lastFetchTimeMillis = zzb.i(parcel, header);
                    break;
                case 4:
                    // The nested DataHolder is built through its own CREATOR, and field 10
                    // likewise passes zzbhi.CREATOR.
                    dataHolder = (DataHolder) zzb.a(parcel, header, DataHolder.CREATOR);
                    break;
                case 5:
                    sdkVersion = zzb.q(parcel, header);
                    break;
                case 6:
                    instanceId = zzb.q(parcel, header);
                    break;
                case 7:
                    instanceIdToken = zzb.q(parcel, header);
                    break;
                case 8:
                    packageSignatures = zzb.C(parcel, header);
                    break;
                case 9:
                    flags = zzb.g(parcel, header);
                    break;
                case 10:
                    appInfos = zzb.c(parcel, header, zzbhi.CREATOR);
                    break;
                case 11:
                    configVersion = zzb.g(parcel, header);
                    break;
                case 12:
                    clientType = zzb.g(parcel, header);
                    break;
                // Field ids outside 2 to 12 go to zzb.b and change none of the locals.
                default:
                    zzb.b(parcel, header);
                    break;
            }
        }
        // zzb.F gets the end position only after the loop, once every header before it has been
        // handled.
        zzb.F(parcel, end);
        return new zzbhy(packageName, lastFetchTimeMillis, dataHolder, sdkVersion, instanceId, instanceIdToken, packageSignatures, flags, appInfos, configVersion, clientType);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbhy[size];
    }
}
