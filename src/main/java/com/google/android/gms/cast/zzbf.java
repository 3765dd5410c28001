package com.google.android.gms.cast;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class zzbf implements ResultCallback {
    private RemoteMediaPlayer.zza amm;
    private final long alC;

    zzbf(RemoteMediaPlayer.zza parent, long requestId) {
        this.amm = parent;
        this.alC = requestId;
    }

    @Override
    public final void a(Result result) {
        Status status = (Status) result;
        if (!status.te()) {
            this.amm.ahX.ahP.b(this.alC, status.getStatusCode());
        }
    }
}
