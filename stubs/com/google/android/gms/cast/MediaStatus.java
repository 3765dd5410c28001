package com.google.android.gms.cast;

import java.util.List;

// Stand-in for the missing Play services Cast class MediaStatus: what the receiver plays - the media (qu),
// active tracks (qn), the queue (its items, current item id qx, index by id cD, count qB) and the repeat
// modes (qA queue repeat mode, qz single-item repeat flag; 0 = off).
public final class MediaStatus {
    private final MediaInfo mediaInfo;
    private final long[] activeTrackIds;
    private final List<MediaQueueItem> queueItems;
    private final int currentItemId;
    private final int queueRepeatMode;
    private final int repeatSingle;

    public MediaStatus(MediaInfo mediaInfo, long[] activeTrackIds, List<MediaQueueItem> queueItems, int currentItemId,
                       int queueRepeatMode, int repeatSingle) {
        this.mediaInfo = mediaInfo;
        this.activeTrackIds = activeTrackIds;
        this.queueItems = queueItems;
        this.currentItemId = currentItemId;
        this.queueRepeatMode = queueRepeatMode;
        this.repeatSingle = repeatSingle;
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

    // Queue items are numbered by their position; null where the id is not in the queue.
    public final Integer cD(int itemId) {
        return itemId >= 0 && itemId < this.queueItems.size() ? Integer.valueOf(itemId) : null;
    }

    public final int qB() {
        return this.queueItems.size();
    }

    public final int qA() {
        return this.queueRepeatMode;
    }

    public final int qz() {
        return this.repeatSingle;
    }
}
