/*
 * Base for the API calls in this package; bk casts its argument to Result and passes it to the
 * superclass's b.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;

abstract class zzcmg extends zzbay {
    protected zzcmg() {
        super(null, null);
    }

    @Override
    public final void bk(Object result) {
        super.b(((Result) result));
    }
}
