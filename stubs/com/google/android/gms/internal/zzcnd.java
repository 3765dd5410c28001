package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.nearby.connection.Payload;

// Stand-in for the missing Play services Nearby Connections service interface zzcnd (the Play services app's
// connections service): takes each request of the operations (the empty parcelable ones as zza); a sends a
// payload to endpoints and j hands on an endpoint id, each answering the result holder.
public interface zzcnd extends IInterface {
    void a(zzcox request);

    void a(zzcoz request);

    void a(zzcot request);

    void a(zzcki request);

    void a(zzcmk request);

    void a(zza request);

    void a(zzbaz resultHolder, String[] endpointIds, Payload payload, boolean reliable);

    void j(zzbaz resultHolder, String endpointId);
}
