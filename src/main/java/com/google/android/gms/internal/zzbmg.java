/*
 * Operations whose result is a plain Status: bk casts its argument to Status, and the failure
 * result c(status) is that status.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class zzbmg extends zzbmf
{
    @Override
    public final void bk(Object obj)
    {
        super.b((Status)obj);
    }

    @Override
    protected final Result c(Status status)
    {
        return status;
    }
}
