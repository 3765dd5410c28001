/*
 * GoogleApi subclass whose only constructor passes null for all three superclass arguments.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApi;

public final class zzbhs extends GoogleApi {
    protected zzbhs() {
        super(null, null, null);
    }
}
