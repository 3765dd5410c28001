/*
 * Sends a configuration fetch to the config service. a(Context, zzbie) packs bKw's Ql() entries
 * into a DataHolder, gathers an SDK version and instance-ID credentials, builds a zzbhy and passes
 * it to the service together with the bKx callbacks. The service call returns nothing, so any
 * reply has to come back through those callbacks. c(Status) wraps a bare status in a result with
 * an empty value map.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class zzbhm extends zzbhp {
    private zzbhf bKw;

    @Override
    protected final void a(Context context, zzbie service) {
        String sdkVersion;
        DataHolder.zza builder = com.google.android.gms.common.data.zzd.tH();
        // Each key and value is cast to String, so an entry that is not a String throws
        // ClassCastException before anything is sent.
        for (Map.Entry entry : (Set<Map.Entry>) this.bKw.Ql().entrySet()) {
            com.google.android.gms.common.data.zzd.a(builder, new zzbhw((String) entry.getKey(), (String) entry.getValue()));
        }
        DataHolder holder = builder.cX(0);
        if (zzbdm.bJ(context) == Status.anA) {
            sdkVersion = zzbdm.PJ();
        } else {
            sdkVersion = null;
        }
        String instanceId = null;
        String token;
        try {
            instanceId = com.google.firebase.iid.zzi.ajs().getId();
            token = com.google.firebase.iid.zzi.ajs().getToken();
        } catch (IllegalStateException e) {
            token = null;
            // Level 3 is Log.DEBUG, so the exception is only logged when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("ConfigApiImpl", 3)) {
                Log.d("ConfigApiImpl", "Cannot retrieve instanceId or instanceIdToken.", e);
            }
        }
        zzbhy request = new zzbhy(context.getPackageName(), this.bKw.Qk(), holder, sdkVersion, instanceId, token, null, this.bKw.Qm(), zzbhk.bN(context), this.bKw.Qn(), this.bKw.Qo());
        try {
            service.a(this.bKx, request);
        } finally {
            // The entries holder is only needed for the duration of the call.
            holder.close();
        }
    }

    @Override
    protected final Result c(Status status) {
        return new zzbhr(status, new HashMap());
    }
}
