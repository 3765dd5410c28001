/*
 * Holds two static API descriptors, an Api.zzf and the zzcln builder, both created once when the
 * class loads.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.nearby.connection.Connections;

public final class zzclm implements Connections {
    public static final Api.zza acL;
    public static final Api.zzf acK;

    static {
        acK = new Api.zzf();
        acL = new zzcln();
    }

    public zzclm() {
        super();
    }
}
