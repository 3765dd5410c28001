/*
 * Converts a received payload with zzcoq.a and hands it to a PayloadCallback. Unlike the
 * MessageListener path, every converted payload is delivered, whatever its type.
 */
package com.google.android.gms.internal;

import android.util.Log;

import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;

final class zzclh extends zzclf {
    private zzcoc cfm;

    zzclh(zzclg owner, zzcoc received) {
        super();
        this.cfm = received;
    }

    @Override
    public final void bz(Object listenerObject) {
        PayloadCallback callback = ((PayloadCallback) listenerObject);
        Payload payload = zzcoq.a(this.cfm.UD());
        // A null conversion is only logged, using the id of the original parcelable payload, and
        // the callback is not called.
        if (payload == null) {
            Log.w("NearbyConnectionsClient", String.format("Failed to convert incoming ParcelablePayload %d to Payload.", new Object[]{Long.valueOf(this.cfm.UD().getId())}));
        } else {
            callback.a(this.cfm.Uv(), payload);
        }
    }
}
