package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;
import com.google.android.gms.internal.zzayt;
import com.google.android.gms.internal.zzbay;

import org.json.JSONObject;

import java.io.IOException;

// Stand-in for the missing Play services Cast class RemoteMediaPlayer: the media player of a receiver app. Its
// requests (zzb) send through the media channel ahP, under mLock, with the API client that ahQ holds for the send;
// qH is the last media status the receiver sent and cG the queue position of an item id (-1 if unknown).
public class RemoteMediaPlayer {
    final Object mLock = new Object();
    final zza ahQ = new zza(this);
    final MediaChannel ahP = new MediaChannel();
    private MediaStatus mediaStatus;

    // Status, metadata, queue and preload updates from the receiver (zzai): no listener is registered here.
    final void qI() {
    }

    final void qJ() {
    }

    final void qK() {
    }

    final void qL() {
    }

    /**
     * Always null, since nothing in this class sets the status; Play services returns the
     * receiver's latest status.
     */
    public final MediaStatus qH() {
        return this.mediaStatus;
    }

    /**
     * Always -1 here, as the status it searches is never set.
     */
    final int cG(int itemId) {
        Integer index = this.mediaStatus == null ? null : this.mediaStatus.cD(itemId);
        return index == null ? -1 : index.intValue();
    }

    public interface MediaChannelResult extends Result {
    }

    // The API client a request is sent with, set for the duration of the send (d).
    static final class zza {
        final RemoteMediaPlayer ahX;
        private GoogleApiClient client;

        zza(RemoteMediaPlayer player) {
            this.ahX = player;
        }

        final void d(GoogleApiClient client) {
            this.client = client;
        }
    }

    // A media channel request: runs on the Cast client (a) and ends with a MediaChannelResult; ahY is the
    // callback the channel reports its outcome to.
    abstract static class zzb extends zzbay {
        zzayt ahY;

        zzb() {
            super(null, null);
        }

        protected abstract void a(zzaxx client);

        protected Result c(Status status) {
            return new zzbh(this, status);
        }
    }

    // The outcome of a request with the receiver's custom data.
    static final class zzc implements MediaChannelResult {
        private final Status status;
        private final JSONObject customData;

        zzc(Status status, JSONObject customData) {
            this.status = status;
            this.customData = customData;
        }

        public final Status oU() {
            return this.status;
        }
    }

    // The media channel to the receiver app (load, queue, track, play/pause/stop, seek, volume, mute, status
    // requests). Every send needs a connected cast device and this machine has none, so each one fails with
    // an IOException and its request ends with status 2100; zzayr is declared where a media session is needed.
    static final class MediaChannel {
        /**
         * Play services sends the request to the receiver; here every send throws.
         */
        private static IOException notConnected() {
            return new IOException("no cast device connected");
        }

        final void a(zzayt callback, long[] trackIds) throws IOException, zzayr {
            throw notConnected();
        }

        final void a(zzayt callback, TextTrackStyle style) throws IOException, zzayr {
            throw notConnected();
        }

        final void a(zzayt callback, MediaQueueItem[] items, int startIndex, int repeatMode, long position,
                     JSONObject customData) throws IOException {
            throw notConnected();
        }

        final void a(zzayt callback, MediaQueueItem[] items, int insertBeforeItemId, int currentIndex, int currentItemId,
                     long position, JSONObject customData) throws IOException, zzayr {
            throw notConnected();
        }

        final void a(zzayt callback, int currentItemId, long position, MediaQueueItem[] items, int jump,
                     Integer repeatMode, JSONObject customData) throws IOException, zzayr {
            throw notConnected();
        }

        final void a(zzayt callback, int[] itemIds, JSONObject customData) throws IOException, zzayr {
            throw notConnected();
        }

        final void a(zzayt callback, int[] itemIds, int insertBeforeItemId, JSONObject customData)
                throws IOException, zzayr {
            throw notConnected();
        }

        final void a(zzayt callback, MediaInfo media, boolean autoplay, long position, long[] trackIds,
                     JSONObject customData) throws IOException {
            throw notConnected();
        }

        final void a(zzayt callback, JSONObject customData) throws IOException, zzayr {
            throw notConnected();
        }

        final void b(zzayt callback, JSONObject customData) throws IOException, zzayr {
            throw notConnected();
        }

        final void c(zzayt callback, JSONObject customData) throws IOException, zzayr {
            throw notConnected();
        }

        final void a(zzayt callback, long position, int resumeState, JSONObject customData) throws IOException, zzayr {
            throw notConnected();
        }

        final void a(zzayt callback, double volume, JSONObject customData) throws IOException, zzayr {
            throw notConnected();
        }

        final void a(zzayt callback, boolean mute, JSONObject customData) throws IOException, zzayr {
            throw notConnected();
        }

        final void a(zzayt callback) throws IOException {
            throw notConnected();
        }

        // The message of request requestId could not be sent (zzbf); no request is ever pending here.
        final void b(long requestId, int statusCode) {
        }
    }
}
