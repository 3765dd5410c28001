package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.zzq;

// Stand-in for the missing Play services class Api and its nested roles: zzb the client an operation runs
// on, zze a connectable client, zzc/zzf the key a client is found under, zza the builder of a client.
public final class Api {
    private Api() {
    }

    public interface zzb {
    }

    public interface zze extends zzb {
    }

    public static class zzc {
    }

    public static final class zzf extends zzc {
    }

    public abstract static class zza {
        public abstract zze a(Context context, Looper looper, zzq settings, Object options,
                              GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);
    }
}
