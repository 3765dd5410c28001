/*
 * Client-side manager that turns location calls into service requests through the connection
 * manager bWo. Every call that reaches the service first runs bWo.uj() and then casts bWo.uk() to
 * zzccz. Listener wrappers (zzcdh) and callback wrappers (zzcde) are cached by key in aBM and bWB,
 * so a later removal by key finds the same wrapper, releases it and sends a zzcdp built from it.
 * bWA remembers the last value sent through bv, which lets QY reset it to false.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.content.ContentProviderClient;
import android.content.Context;
import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class zzcdd {
    private final Context mContext;
    private final zzcdt bWo;
    private ContentProviderClient bWz = null;
    /**
     * Last value passed to bv. QY contacts the service only while this is true.
     */
    private boolean bWA = false;
    /**
     * Cache of zzcdh wrappers keyed by source.PP(), guarded by synchronizing on the map itself.
     */
    private final Map aBM = new HashMap();
    /**
     * Cache of zzcde wrappers for LocationCallback sources, keyed and locked in the same way as
     * aBM.
     */
    private final Map bWB = new HashMap();

    public zzcdd(Context context, zzcdt connectionManager) {
        this.mContext = context;
        this.bWo = connectionManager;
    }

    /**
     * Returns the cached zzcdh for source.PP() and creates one when none exists, so repeated
     * requests with the same key reuse one wrapper and therefore one binder.
     */
    private final zzcdh a(zzbdw source) {
        zzcdh listenerHolder;
        synchronized (this.aBM) {
            zzcdh holder = (zzcdh) this.aBM.get(source.PP());
            if (holder == null) {
                holder = new zzcdh(source);
            }
            // The put also runs when a holder was found, in which case it simply rewrites the same
            // entry.
            this.aBM.put(source.PP(), holder);
            listenerHolder = holder;
        }
        return listenerHolder;
    }

    /**
     * Callback counterpart of a(zzbdw), caching zzcde wrappers in bWB under its own lock.
     */
    private final zzcde b(zzbdw source) {
        zzcde callbackHolder;
        synchronized (this.bWB) {
            zzcde transport = (zzcde) this.bWB.get(source.PP());
            if (transport == null) {
                transport = new zzcde(source);
            }
            this.bWB.put(source.PP(), transport);
            callbackHolder = transport;
        }
        return callbackHolder;
    }

    /**
     * Asks the service for a Location using this app's package name and rethrows any
     * RemoteException as IllegalStateException.
     */
    public final Location QW() {
        this.bWo.uj();
        try {
            // lets the compiler accept the RemoteException handler below
            if (false) {
                throw (RemoteException) null;
            }
            return ((zzccz) this.bWo.uk()).eW(this.mContext.getPackageName());
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same pattern as QW, but it asks for LocationAvailability.
     */
    public final LocationAvailability QX() {
        this.bWo.uj();
        try {
            // lets the compiler accept the RemoteException handler below
            if (false) {
                throw (RemoteException) null;
            }
            return ((zzccz) this.bWo.uk()).eX(this.mContext.getPackageName());
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Resets the bv flag to false only if it was last set to true. When bWA is false, no remote
     * call is made.
     */
    public final void QY() {
        if (this.bWA) {
            try {
                // lets the compiler accept the RemoteException handler below
                if (false) {
                    throw (RemoteException) null;
                }
                bv(false);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Sends a zzcdp whose first argument is 2, carrying only the PendingIntent. The
     * result-callback binder is included when a callback is given and is sent as null otherwise.
     */
    public final void a(PendingIntent pendingIntent, zzccu resultCallbackInterface) {
        this.bWo.uj();
        ((zzccz) this.bWo.uk()).a(new zzcdp(2, null, null, pendingIntent, null, resultCallbackInterface != null ? resultCallbackInterface.asBinder() : null));
    }

    public final void a(zzbdy listenerKey, zzccu resultCallbackInterface) {
        this.bWo.uj();
        zzbo.s(listenerKey, "Invalid null listener key");
        synchronized (this.aBM) {
            // Removing the entry before notifying means a second removal with the same key finds
            // nothing and sends nothing.
            zzcdh holder = (zzcdh) this.aBM.remove(listenerKey);
            if (holder != null) {
                // The holder is released before the service is told, and the zzcdp is built from
                // that same holder so it refers to the binder registered earlier.
                holder.release();
                ((zzccz) this.bWo.uk()).a(zzcdp.a(holder, resultCallbackInterface));
            }
        }
    }

    public final void a(zzccu resultCallbackInterface) {
        // Forwards the result callback directly to the service without wrapping it in a zzcdp.
        this.bWo.uj();
        ((zzccz) this.bWo.uk()).a(resultCallbackInterface);
    }

    /**
     * Sends a zzcdp with first argument 1 whose request is already in zzcdn form. The cached
     * callback wrapper's binder goes in the slot after the PendingIntent, and the listener and
     * PendingIntent slots are left null.
     */
    public final void a(zzcdn locationRequestInternal, zzbdw listenerSource, zzccu resultCallbackInterface) {
        this.bWo.uj();
        com.google.android.gms.location.zzj callbackHolder = b(listenerSource);
        ((zzccz) this.bWo.uk()).a(new zzcdp(1, locationRequestInternal, null, null, callbackHolder.asBinder(), resultCallbackInterface != null ? resultCallbackInterface.asBinder() : null));
    }

    /**
     * PendingIntent variant: the LocationRequest is converted with zzcdn.a and sent with first
     * argument 1, with both listener binder slots null.
     */
    public final void a(LocationRequest locationRequest, PendingIntent pendingIntent, zzccu resultCallbackInterface) {
        this.bWo.uj();
        zzccz locationServiceInterface = (zzccz) this.bWo.uk();
        zzcdn create = zzcdn.a(locationRequest);
        locationServiceInterface.a(new zzcdp(1, create, null, pendingIntent, null, resultCallbackInterface != null ? resultCallbackInterface.asBinder() : null));
    }

    /**
     * Listener variant: the binder of the zzcdh for listenerSource goes in the third zzcdp
     * argument. For example, two calls with the same source key send the same binder both times,
     * because a(zzbdw) returns the cached holder.
     */
    public final void a(LocationRequest locationRequest, zzbdw listenerSource, zzccu resultCallbackInterface) {
        this.bWo.uj();
        com.google.android.gms.location.zzm listenerHolder = a(listenerSource);
        zzccz locationServiceInterface = (zzccz) this.bWo.uk();
        zzcdn create = zzcdn.a(locationRequest);
        locationServiceInterface.a(new zzcdp(1, create, listenerHolder.asBinder(), null, null, resultCallbackInterface != null ? resultCallbackInterface.asBinder() : null));
    }

    /**
     * Callback counterpart of the keyed listener removal: it removes the wrapper from bWB,
     * releases it and tells the service only if the wrapper was present.
     */
    public final void b(zzbdy listenerKey, zzccu resultCallbackInterface) {
        this.bWo.uj();
        zzbo.s(listenerKey, "Invalid null listener key");
        synchronized (this.bWB) {
            zzcde transport = (zzcde) this.bWB.remove(listenerKey);
            if (transport != null) {
                transport.release();
                ((zzccz) this.bWo.uk()).a(zzcdp.a(transport, resultCallbackInterface));
            }
        }
    }

    /**
     * bWA is stored only after the remote call returns, so if that call throws, bWA keeps its old
     * value.
     */
    public final void bv(boolean enabled) {
        this.bWo.uj();
        ((zzccz) this.bWo.uk()).bv(enabled);
        this.bWA = enabled;
    }

    /**
     * Passes the Location straight to the service.
     */
    public final void c(Location location) {
        this.bWo.uj();
        ((zzccz) this.bWo.uk()).c(location);
    }

    /**
     * Sends a zzcdp with a null result callback for each cached listener and callback wrapper,
     * then empties both maps.
     */
    public final void removeAllListeners() {
        try {
            // lets the compiler accept the RemoteException handler below
            if (false) {
                throw (RemoteException) null;
            }
            synchronized (this.aBM) {
                for (zzcdh holder : (Collection<zzcdh>) this.aBM.values()) {
                    if (holder != null) {
                        ((zzccz) this.bWo.uk()).a(zzcdp.a(holder, null));
                    }
                }
                // Each map is cleared inside the same lock as its loop, so no wrapper can be added
                // between sending and clearing.
                this.aBM.clear();
            }
            synchronized (this.bWB) {
                for (zzcde transport : (Collection<zzcde>) this.bWB.values()) {
                    if (transport != null) {
                        ((zzccz) this.bWo.uk()).a(zzcdp.a(transport, null));
                    }
                }
                this.bWB.clear();
            }
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
