package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzj;
import com.google.android.gms.location.zzm;

// Stand-in for the missing Play services class zzcdp: a location update sent to the service: the operation
// (1 request updates, 2 remove them), the request, where updates go (listener, pending intent or callback
// binder) and the binder told the status. a(..) makes the removal of a listener or callback registration.
public final class zzcdp implements Parcelable {
    private final int operation;
    private final zzcdn request;
    private final IBinder listener;
    private final PendingIntent pendingIntent;
    private final IBinder callback;
    private final IBinder resultCallback;

    public zzcdp(int operation, zzcdn request, IBinder listener, PendingIntent pendingIntent, IBinder callback,
                 IBinder resultCallback) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
        this.resultCallback = resultCallback;
    }

    public static zzcdp a(zzm listener, zzccu resultCallback) {
        return new zzcdp(2, null, listener.asBinder(), null, null, resultCallback != null ? resultCallback.asBinder() : null);
    }

    public static zzcdp a(zzj callback, zzccu resultCallback) {
        return new zzcdp(2, null, null, null, callback.asBinder(), resultCallback != null ? resultCallback.asBinder() : null);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.operation);
        ParcelUtil.writeParcelable(parcel, this.request);
        parcel.writeStrongBinder(this.listener);
        ParcelUtil.writeParcelable(parcel, this.pendingIntent);
        parcel.writeStrongBinder(this.callback);
        parcel.writeStrongBinder(this.resultCallback);
    }
}
