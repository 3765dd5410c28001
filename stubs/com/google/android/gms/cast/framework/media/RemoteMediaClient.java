package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the missing Play services Cast framework class RemoteMediaClient: the playback state of a
// cast device's media session - status (qH, qu), player state, position (sk) and duration (qb) - with
// play/pause (sq) and seek (k) applied to that state; no cast device is reachable from this machine.
public class RemoteMediaClient {
    private static final int PLAYER_STATE_IDLE = 1;
    private static final int PLAYER_STATE_PLAYING = 2;
    private static final int PLAYER_STATE_PAUSED = 3;
    private static final int PLAYER_STATE_BUFFERING = 4;
    private final Map<ProgressListener, Long> progressListeners = new LinkedHashMap<ProgressListener, Long>();
    private MediaStatus mediaStatus;
    private int playerState = PLAYER_STATE_IDLE;
    private long position;
    private long duration;
    private boolean liveStream;

    public interface ProgressListener {
        void a(long progressMs, long durationMs);
    }

    public final boolean sr() {
        return this.mediaStatus != null;
    }

    public final MediaStatus qH() {
        return this.mediaStatus;
    }

    public final MediaInfo qu() {
        return this.mediaStatus == null ? null : this.mediaStatus.qu();
    }

    public final long qb() {
        return this.duration;
    }

    public final long sk() {
        return this.position;
    }

    public final boolean isPlaying() {
        return this.playerState == PLAYER_STATE_PLAYING;
    }

    public final boolean isPaused() {
        return this.playerState == PLAYER_STATE_PAUSED;
    }

    public final boolean sm() {
        return this.playerState == PLAYER_STATE_BUFFERING;
    }

    // Loading the next queue item: no queue item is preloaded here.
    public final boolean sn() {
        return this.playerState == PLAYER_STATE_BUFFERING && sp() != null;
    }

    public final boolean sl() {
        return this.liveStream;
    }

    public final boolean qC() {
        return false;
    }

    public final MediaQueueItem sp() {
        return null;
    }

    /**
     * Only flips the local state; the library sends play or pause to the receiver.
     */
    public final void sq() {
        if (isPlaying()) {
            this.playerState = PLAYER_STATE_PAUSED;
        } else if (isPaused()) {
            this.playerState = PLAYER_STATE_PLAYING;
        }
    }

    /**
     * Moves the position at once and calls every listener; the library sends a seek request and
     * reports progress later.
     */
    public final void k(long positionMs) {
        this.position = Math.max(0, this.duration > 0 ? Math.min(positionMs, this.duration) : positionMs);
        for (ProgressListener listener : this.progressListeners.keySet()) {
            listener.a(this.position, this.duration);
        }
    }

    // Next (j) and previous (k) queue item: the queue is the receiver's, so without one nothing moves.
    public final void j(JSONObject customData) {
    }

    public final void k(JSONObject customData) {
    }

    public final void a(ProgressListener listener, long updateIntervalMs) {
        this.progressListeners.put(listener, updateIntervalMs);
    }

    public final void a(ProgressListener listener) {
        this.progressListeners.remove(listener);
    }
}
