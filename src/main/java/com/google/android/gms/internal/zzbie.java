/*
 * Config service call that takes a request together with the callbacks for its reply.
 */
package com.google.android.gms.internal;

import android.os.IInterface;

public interface zzbie extends IInterface {
    void a(zzbic callbacks, zzbhy request);
}
