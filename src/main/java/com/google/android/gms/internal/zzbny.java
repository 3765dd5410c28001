/*
 * Builds c's result as a zzbnx with the given status and null metadata, for subclasses such as
 * zzbno.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class zzbny extends zzbmf {
    @Override
    public final Result c(Status status) {
        return new zzbnx(status, null);
    }
}
