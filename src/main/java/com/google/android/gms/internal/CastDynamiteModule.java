/*
 * Declares the factory calls of a Cast module reached through a Binder. Each method takes plain
 * values, parcelable options or wrapped objects, and returns a new remote interface: a discovery
 * handler, the Cast context, a session manager, the intro overlay, a remote player or a media
 * controller. CastDynamiteModuleProxy implements it by packing the arguments into a Parcel and
 * sending one transaction per method.
 */
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.ICastContext;
import com.google.android.gms.cast.framework.IDiscoveryCallback;
import com.google.android.gms.cast.framework.IDiscoveryHandler;
import com.google.android.gms.cast.framework.IIntroOverlay;
import com.google.android.gms.cast.framework.ISessionManager;
import com.google.android.gms.cast.framework.ISessionManagerListener;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ICastMediaController;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Map;

/**
 * Binder interface of the Cast dynamite module.
 */
public interface CastDynamiteModule extends IInterface {
    IDiscoveryHandler newDiscoveryHandler(String appId, String category, IDiscoveryCallback callback);

    /**
     * The MediaRouterService argument is written as an interface Binder, so the module can call
     * back into the local media router; MediaRouterServiceImpl is one such object.
     */
    ICastContext newCastContext(IObjectWrapper context, CastOptions options,
                                MediaRouterService mediaRouterService, Map map);

    ISessionManager newSessionManager(CastOptions castOptions, IObjectWrapper mediaRouter,
                                      ISessionManagerListener listener);

    IIntroOverlay newIntroOverlay(IObjectWrapper context, IObjectWrapper activity, IObjectWrapper view);

    IRemotePlayer newRemotePlayer(IObjectWrapper context, IControlChannel controlChannel, int mediaCasterPlayerId, int mediaCasterFlags,
                                  boolean canSeek, long mediaLoadTimeoutMs, int transportType, int connectionState,
                                  int reconnectionState);

    ICastMediaController newCastMediaController(IObjectWrapper context, IObjectWrapper castSession,
                                                IObjectWrapper remotePlayer, CastMediaOptions options);
}
