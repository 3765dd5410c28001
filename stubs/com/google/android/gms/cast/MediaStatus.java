/*
 * Unlike Play services, no getter here reads player state, stream position, playback rate, volume,
 * mute or idle reason; those fields are only written to the parcel.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the missing Play services Cast class MediaStatus: what the receiver plays - the media (qu),
// active tracks (qn), the queue (current item id qx, index of an item id cD, count qB, repeat mode qA,
// preloaded item id qz) and the player state; safe parcel fields 2-20, read back by zzag.
public final class MediaStatus extends zza {
    public static final Parcelable.Creator<MediaStatus> CREATOR = new zzag();
    private final MediaInfo mediaInfo;
    private final long streamPosition;
    private final int playerState;
    private final double playbackRate;
    private final int idleReason;
    private final int currentItemId;
    private final long liveSeekableRangeStartMs;
    private final long liveSeekableRangeEndMs;
    private final double streamVolume;
    private final boolean mute;
    private final long[] activeTrackIds;
    private final int queueRepeatMode;
    private final int loadingItemId;
    private final String customData;
    private final int preloadedItemId;
    private final List<MediaQueueItem> queueItems;
    private final boolean repeatSingleAndPreloadingState;
    private final AdBreakStatus adBreakStatus;
    private final VideoInfo videoInfo;

    public MediaStatus(MediaInfo mediaInfo, long streamPosition, int playerState, double playbackRate, int idleReason,
                       int currentItemId, long liveSeekableRangeStartMs, long liveSeekableRangeEndMs, double streamVolume,
                       boolean mute, long[] activeTrackIds, int queueRepeatMode, int loadingItemId, String customData,
                       int preloadedItemId, List<MediaQueueItem> queueItems, boolean repeatSingleAndPreloadingState,
                       AdBreakStatus adBreakStatus, VideoInfo videoInfo) {
        this.mediaInfo = mediaInfo;
        this.streamPosition = streamPosition;
        this.playerState = playerState;
        this.playbackRate = playbackRate;
        this.idleReason = idleReason;
        this.currentItemId = currentItemId;
        this.liveSeekableRangeStartMs = liveSeekableRangeStartMs;
        this.liveSeekableRangeEndMs = liveSeekableRangeEndMs;
        this.streamVolume = streamVolume;
        this.mute = mute;
        this.activeTrackIds = activeTrackIds;
        this.queueRepeatMode = queueRepeatMode;
        this.loadingItemId = loadingItemId;
        this.customData = customData;
        this.preloadedItemId = preloadedItemId;
        this.queueItems = queueItems != null ? queueItems : new ArrayList<MediaQueueItem>();
        this.repeatSingleAndPreloadingState = repeatSingleAndPreloadingState;
        this.adBreakStatus = adBreakStatus;
        this.videoInfo = videoInfo;
    }

    public final MediaInfo qu() {
        return this.mediaInfo;
    }

    public final long[] qn() {
        return this.activeTrackIds;
    }

    public final int qx() {
        return this.currentItemId;
    }

    // Position in the queue of the item with the given id; null where the queue has no such item.
    public final Integer cD(int itemId) {
        for (int i = 0; i < this.queueItems.size(); i++) {
            if (this.queueItems.get(i).getItemId() == itemId) {
                return Integer.valueOf(i);
            }
        }
        return null;
    }

    // The queue item at a position; null outside the queue.
    public final MediaQueueItem cA(int index) {
        return index < 0 || index >= this.queueItems.size() ? null : this.queueItems.get(index);
    }

    public final int qB() {
        return this.queueItems.size();
    }

    public final int qA() {
        return this.queueRepeatMode;
    }

    public final int qz() {
        return this.preloadedItemId;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.v(parcel);
        zzd.a(parcel, 2, this.mediaInfo, flags, false);
        zzd.a(parcel, 3, this.streamPosition);
        zzd.c(parcel, 4, this.playerState);
        zzd.a(parcel, 5, this.playbackRate);
        zzd.c(parcel, 6, this.idleReason);
        zzd.c(parcel, 7, this.currentItemId);
        zzd.a(parcel, 8, this.liveSeekableRangeStartMs);
        zzd.a(parcel, 9, this.liveSeekableRangeEndMs);
        zzd.a(parcel, 10, this.streamVolume);
        zzd.a(parcel, 11, this.mute);
        zzd.a(parcel, 12, this.activeTrackIds, false);
        zzd.c(parcel, 13, this.queueRepeatMode);
        zzd.c(parcel, 14, this.loadingItemId);
        zzd.a(parcel, 15, this.customData, false);
        zzd.c(parcel, 16, this.preloadedItemId);
        zzd.c(parcel, 17, this.queueItems, false);
        zzd.a(parcel, 18, this.repeatSingleAndPreloadingState);
        zzd.a(parcel, 19, this.adBreakStatus, flags, false);
        zzd.a(parcel, 20, this.videoInfo, flags, false);
        zzd.I(parcel, start);
    }
}
