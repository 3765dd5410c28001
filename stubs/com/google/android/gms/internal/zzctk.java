package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.zzal;

// Stand-in for the missing Play services sign-in client zzctk: connects, signs in and answers to the given
// callbacks (a(zzctp)), saves the account it signed in with (a(zzal, boolean)), signs out (US).
public interface zzctk extends Api.zze {
    void connect();

    void a(zzctp callbacks);

    void a(zzal account, boolean flag);

    void US();
}
