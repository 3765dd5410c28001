/*
 * Converts a received payload with zzcoq.a and passes it to a Connections.MessageListener. A
 * failed conversion is logged with the payload id, and only payloads of type 1 reach the listener.
 */
package com.google.android.gms.internal;

import android.util.Log;

import com.google.android.gms.nearby.connection.Connections;
import com.google.android.gms.nearby.connection.Payload;

final class zzcld extends zzclf {
    private zzcoc cfm;

    zzcld(zzclc owner, zzcoc received) {
        super();
        this.cfm = received;
    }

    @Override
    public final void bz(Object listenerObject) {
        Connections.MessageListener listener = ((Connections.MessageListener) listenerObject);
        Payload payload = zzcoq.a(this.cfm.UD());
        if (payload == null) {
            Log.w("NearbyConnectionsClient", String.format("Failed to convert incoming ParcelablePayload %d to Payload.", new Object[]{Long.valueOf(this.cfm.UD().getId())}));
        } else if (payload.getType() == 1) {
            listener.a(this.cfm.Uv(), payload.abU(), this.cfm.UE());
        }
    }
}
