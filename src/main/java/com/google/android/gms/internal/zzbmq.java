/*
 * Result callback that casts the result to Status, so any other result type throws
 * ClassCastException. Under tag DriveContentsImpl it logs an error through zzbng.v when
 * status.te() is false, and otherwise a discard message through zzbng.t.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class zzbmq
    implements ResultCallback
{
    @Override
    public final void a(Result result)
    {
        Status status = (Status)result;
        if (!status.te())
        {
            zzbng.v("DriveContentsImpl", "Error discarding contents");
        } else
        {
            zzbng.t("DriveContentsImpl", "Contents discarded");
        }
    }
}
