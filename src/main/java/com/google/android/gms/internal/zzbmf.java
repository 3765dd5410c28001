/*
 * Base operation: bk casts its argument to Result and passes it to super.b.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;

public abstract class zzbmf extends zzbay
{
    @Override
    public void bk(Object obj)
    {
        super.b((Result)obj);
    }

    protected zzbmf()
    {
        super(null, null);
    }
}
