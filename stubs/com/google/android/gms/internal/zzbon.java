/*
 * Opening contents returns a reply whose cancel binder is null, and a(zzblm), which has no
 * callback, does nothing, whereas a Play services binder proxy would transact each call to the
 * remote service.
 */
package com.google.android.gms.internal;

import android.os.IBinder;

import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Drive service proxy zzbon. The first commit holds no transaction codes
// of the Drive service, so no call is sent over the binder: each one tells its callback that it failed (code 8).
final class zzbon implements zzbom {
    private static final Status NOT_SENT = new Status(8, "Drive service calls cannot be sent");
    private final IBinder remote;

    zzbon(IBinder remote) {
        this.remote = remote;
    }

    public final IBinder asBinder() {
        return this.remote;
    }

    public final void a(zzblm request) {
    }

    public final void a(zzbkr request, zzboc openListener, String unused, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final void a(zzbqk request, zzboc openListener, String unused, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final void a(zzbku request, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final OpenContentsReply a(zzbqb request, zzbkt callback) {
        callback.u(NOT_SENT);
        return new OpenContentsReply(null);
    }

    public final void a(zzbkw request, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final void a(zzbky request, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final void a(zzblf request, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final void a(zzblh request, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final void a(zzboi request, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final void a(zzbov request, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final void a(zzbqo request, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final void a(zzbqx request, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final void a(zzblk request, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final void a(zzbqt request, zzbkt callback) {
        callback.u(NOT_SENT);
    }

    public final void a(zzbqv request, zzbkt callback) {
        callback.u(NOT_SENT);
    }
}
