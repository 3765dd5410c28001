package com.google.android.gms.cast;

// Stand-in for the missing Play services Cast class MediaQueueItem: an entry of the play queue and its media (qi).
public final class MediaQueueItem {
    private final MediaInfo media;

    public MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public final MediaInfo qi() {
        return this.media;
    }
}
