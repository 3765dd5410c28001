package com.google.android.gms.cast;

import java.util.List;

// Stand-in for the missing Play services Cast class MediaInfo: a media item's metadata (qa) and tracks (qc).
public final class MediaInfo {
    private final MediaMetadata metadata;
    private final List<MediaTrack> tracks;

    public MediaInfo(MediaMetadata metadata, List<MediaTrack> tracks) {
        this.metadata = metadata;
        this.tracks = tracks;
    }

    public final MediaMetadata qa() {
        return this.metadata;
    }

    public final List<MediaTrack> qc() {
        return this.tracks;
    }
}
