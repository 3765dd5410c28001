/*
 * Callback interface for config replies; zzbid maps binder transaction codes 1 to 4 onto its four
 * methods.
 */
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public interface zzbic extends IInterface {
    void O(Status status);

    void a(Status status, zzbia response);

    void a(Status status, Map configs);

    void a(Status status, byte[] payload);
}
