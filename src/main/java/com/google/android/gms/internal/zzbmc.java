/*
 * Failure result for this operation kind: zzbmb with the status, no buffer and false.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class zzbmc extends zzbmf
{
    @Override
    public final Result c(Status status)
    {
        return new zzbmb(status, null, false);
    }
}
