package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.zzal;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.common.internal.zzq;

import java.util.Set;

// Stand-in for the missing Play services class Api and its nested roles: zzb the client an operation runs
// on, zze a connectable client, zzc/zzf the key a client is found under, zza the builder of a client.
// An Api names the builder of its client (ti) and the key the client is found under (tk).
public final class Api {
    private final zza builder;
    private final zzc key;

    public Api(zza builder, zzc key) {
        this.builder = builder;
        this.key = key;
    }

    public final zza ti() {
        return this.builder;
    }

    public final zzc tk() {
        return this.key;
    }

    public interface zzb {
    }

    // A client: binds its service and tells the listener (a(zzj)), then gets the remote service for an
    // account and scopes (a(zzal, Set)); tm: it needs the Play services app, tl: it needs sign-in.
    public interface zze extends zzb {
        boolean isConnected();

        void disconnect();

        boolean tm();

        boolean tl();

        void a(zzj listener);

        void a(zzal account, Set scopes);
    }

    public static class zzc {
    }

    public static final class zzf extends zzc {
    }

    public abstract static class zza {
        public abstract zze a(Context context, Looper looper, zzq settings, Object options,
                              GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);

        // A lower number is a higher priority; a builder that sets none has the lowest.
        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    }
}
