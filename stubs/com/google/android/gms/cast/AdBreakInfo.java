package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services Cast class AdBreakInfo: an ad break (position, id, duration,
// watched flag, clip ids); safe parcel fields 2-6, read back by zzb.
public final class AdBreakInfo extends zza {
    public static final Parcelable.Creator<AdBreakInfo> CREATOR = new com.google.android.gms.cast.zzb();
    private final long playbackPositionMs;
    private final String id;
    private final long durationMs;
    private final boolean watched;
    private final String[] breakClipIds;

    public AdBreakInfo(long playbackPositionMs, String id, long durationMs, boolean watched, String[] breakClipIds) {
        this.playbackPositionMs = playbackPositionMs;
        this.id = id;
        this.durationMs = durationMs;
        this.watched = watched;
        this.breakClipIds = breakClipIds;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.a(parcel, 2, this.playbackPositionMs);
        zzd.a(parcel, 3, this.id, false);
        zzd.a(parcel, 4, this.durationMs);
        zzd.a(parcel, 5, this.watched);
        zzd.a(parcel, 6, this.breakClipIds, false);
        zzd.I(parcel, start);
    }
}
