package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzayt;

import org.json.JSONObject;

final class zzbg implements zzayt {
    private RemoteMediaPlayer.zzb amn;

    @Override
    public final void a(long requestId, int statusCode, Object data) {
        this.amn.b(new RemoteMediaPlayer.zzc(new Status(statusCode), data instanceof JSONObject ? (JSONObject) data : null));
    }

    @Override
    public final void l(long requestId) {
        this.amn.b((RemoteMediaPlayer.MediaChannelResult) this.amn.c(new Status(2103)));
    }
}
