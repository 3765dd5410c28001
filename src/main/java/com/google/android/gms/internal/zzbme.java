/*
 * Status-only operation whose a(client) step is empty, so nothing is sent to the client.
 */
package com.google.android.gms.internal;

import android.annotation.SuppressLint;

import com.google.android.gms.common.api.Api;

@SuppressLint({"MissingRemoteException"})
final class zzbme extends zzbmg
{
    @Override
    protected final void a(Api.zzb client)
    {
    }
}
