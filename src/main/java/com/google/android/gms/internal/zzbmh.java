/*
 * Client for the Drive service, bound through action ApiService.START and interface IDriveService.
 * The constructor checks the app's manifest for a Drive event service. On connection, a() stores
 * the root and app-data folder ids from the reply bundle. disconnect sends a final zzblm request
 * and then clears four maps. op builds the bundle sent when connecting.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.common.util.zzw;
import com.google.android.gms.drive.DriveId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class zzbmh extends zzz
{
    private GoogleApiClient.ConnectionCallbacks bME;
    private final String anl;
    /**
     * disconnect clears each of these four maps while locked on that same map.
     */
    private Map bMF;
    private Map bMG;
    private Map bMH;
    private Map bMI;
    /**
     * True only when exactly one exported service of this app handles the event action.
     */
    private final boolean bMA;
    /**
     * Extras added to the connect bundle by op().
     */
    private final Bundle bMz;
    /**
     * Filled from the connection bundle in a(); volatile so other threads see the stored values.
     */
    private volatile DriveId bMB;
    private volatile DriveId bMC;
    /**
     * Set once a connection bundle has been received.
     */
    private volatile boolean bMD;

    public zzbmh(Context context, Looper looper, zzq settings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener, Bundle extras)
    {
        super(context, looper, 11, settings, connectionCallbacks, connectionFailedListener);
        bMD = false;
        bMF = new HashMap();
        bMG = new HashMap();
        bMH = new HashMap();
        bMI = new HashMap();
        // Compared with this app's package name in op() and tl().
        anl = settings.uw();
        bME = connectionCallbacks;
        bMz = extras;
        Intent intent = new Intent("com.google.android.gms.drive.events.HANDLE_EVENT");
        // Restricting the intent to this package means only this app's own services are counted.
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        // at most one exported service of this package may handle Drive events
        switch (services.size())
        {
        // With no handler, bMA stays false.
        case 0:
            bMA = false;
            break;

        case 1:
        {
            ServiceInfo serviceInfo = services.get(0).serviceInfo;
            // A single handler must be exported; otherwise construction fails with
            // IllegalStateException.
            if (!serviceInfo.exported)
            {
                String name = String.valueOf(serviceInfo.name);
                StringBuilder message = new StringBuilder(String.valueOf(name).length() + 60);
                message.append("Drive event service ");
                message.append(name);
                message.append(" must be exported in AndroidManifest.xml");
                throw new IllegalStateException(message.toString());
            }
            bMA = true;
            break;
        }

        // Two or more handlers are rejected.
        default:
        {
            String action = String.valueOf(intent.getAction());
            StringBuilder message = new StringBuilder(String.valueOf(action).length() + 72);
            message.append("AndroidManifest.xml can only define one service that handles the ");
            message.append(action);
            message.append(" action");
            throw new IllegalStateException(message.toString());
        }
        }
    }

    @Override
    protected final void a(int i, IBinder binder, Bundle bundle, int j)
    {
        if (bundle != null)
        {
            // The class loader must be set before reading DriveId parcelables, or the bundle may
            // fail to unmarshal them.
            bundle.setClassLoader(getClass().getClassLoader());
            bMB = (DriveId)bundle.getParcelable("com.google.android.gms.drive.root_id");
            bMC = (DriveId)bundle.getParcelable("com.google.android.gms.drive.appdata_id");
            bMD = true;
        }
        // The ids are stored before the superclass handles the connection.
        super.a(i, binder, bundle, j);
    }

    @Override
    public final void disconnect()
    {
        // The final request is sent only while connected, and a RemoteException is ignored so the
        // local teardown below still runs.
        if (isConnected())
        {
            try
            {
                if (false)
                {
                    throw (RemoteException) null;
                }
                ((zzbom)uk()).a(new zzblm());
            }
            catch (RemoteException e) { }
        }
        super.disconnect();
        // The maps are cleared after super.disconnect(), each under its own lock.
        synchronized (bMF)
        {
            bMF.clear();
        }
        synchronized (bMG)
        {
            bMG.clear();
        }
        synchronized (bMH)
        {
            bMH.clear();
        }
        synchronized (bMI)
        {
            bMI.clear();
        }
    }

    @Override
    protected final IInterface g(IBinder binder)
    {
        zzbom service;
        // A null binder gives null. A binder in the same process returns its local zzbom, and any
        // other binder is wrapped in zzbon.
        if (binder == null)
        {
            service = null;
        } else
        {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.drive.internal.IDriveService");
            if (localInterface instanceof zzbom)
            {
                service = (zzbom)localInterface;
            } else
            {
                service = new zzbon(binder);
            }
        }
        return service;
    }

    @Override
    protected final Bundle op()
    {
        String packageName = getContext().getPackageName();
        zzbo.bu(packageName);
        zzbo.aH(uC().uu().isEmpty() ^ true);
        Bundle bundle = new Bundle();
        // anl is sent as proxy_package_name only when it differs from this app's package. The
        // extras go in afterwards, so an extras key with the same name replaces it.
        if (!packageName.equals(anl))
        {
            bundle.putString("proxy_package_name", anl);
        }
        bundle.putAll(bMz);
        return bundle;
    }

    @Override
    protected final String pa()
    {
        return "com.google.android.gms.drive.ApiService.START";
    }

    @Override
    protected final String pb()
    {
        // Same descriptor that g() uses with queryLocalInterface.
        return "com.google.android.gms.drive.internal.IDriveService";
    }

    @Override
    public final boolean tl()
    {
        // True when anl differs from this app's package, or when zzw.y returns false for this
        // process's uid.
        return getContext().getPackageName().equals(anl) ^true || !zzw.y(getContext(), Process.myUid());
    }

    @Override
    public final boolean ul()
    {
        return true;
    }
}
