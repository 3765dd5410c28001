package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

final class zzbh implements RemoteMediaPlayer.MediaChannelResult {
    private Status alF;

    /**
     * The operation argument is not stored; only the status is kept.
     */
    zzbh(RemoteMediaPlayer.zzb mediaChannelOperation, Status status) {
        this.alF = status;
    }

    @Override
    public final Status oU() {
        return this.alF;
    }
}
