/*
 * Failure result for this operation kind: a zzblz built from the given status with null.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class zzbma extends zzbmf
{
    @Override
    public final Result c(Status status)
    {
        return new zzblz(status, null);
    }
}
