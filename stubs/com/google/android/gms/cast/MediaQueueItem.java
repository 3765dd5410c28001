/*
 * equals is identity here, whereas Play services compares queue items field by field.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

// Stand-in for the missing Play services Cast class MediaQueueItem: an entry of the play queue, its media
// (qi) and id; safe parcel fields 2-9, read back by zzaf.
public final class MediaQueueItem extends zza {
    public static final Parcelable.Creator<MediaQueueItem> CREATOR = new zzaf();
    private final MediaInfo media;
    private final int itemId;
    private final boolean autoplay;
    private final double startTime;
    private final double playbackDuration;
    private final double preloadTime;
    private final long[] activeTrackIds;
    private final String customData;

    public MediaQueueItem(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration,
                          double preloadTime, long[] activeTrackIds, String customData) {
        this.media = media;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }

    public final MediaInfo qi() {
        return this.media;
    }

    /**
     * Package-private here but public in Play services, so code outside this package cannot read
     * an item id.
     */
    final int getItemId() {
        return this.itemId;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.a(parcel, 2, this.media, flags, false);
        zzd.c(parcel, 3, this.itemId);
        zzd.a(parcel, 4, this.autoplay);
        zzd.a(parcel, 5, this.startTime);
        zzd.a(parcel, 6, this.playbackDuration);
        zzd.a(parcel, 7, this.preloadTime);
        zzd.a(parcel, 8, this.activeTrackIds, false);
        zzd.a(parcel, 9, this.customData, false);
        zzd.I(parcel, start);
    }
}
