package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONObject;

final class zzax extends RemoteMediaPlayer.zzb {
    private JSONObject alx;
    private GoogleApiClient amk;
    private int amd;
    private int ame;
    private RemoteMediaPlayer ahX;

    @Override
    protected final void a(Api.zzb client) {
        a((zzaxx) client);
    }

    @Override
    protected final void a(zzaxx client) {
        // Stays 0 when no item exists at the target slot. In that case the moved item is sent with
        // 0 as the id to insert before.
        int insertBeforeItemId = 0;
        // The index lookup, the target-item lookup and the send all use one queue snapshot,
        // because the lock is held throughout.
        synchronized (this.ahX.mLock) {
            int currentIndex = this.ahX.cG(this.amd);
            // Checks run in order: id not found, then negative target, then no move needed. Only
            // the negative target reports an error (2001).
            if (currentIndex == -1) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(0)));
            } else if (this.ame < 0) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2001, String.format(Locale.ROOT, "Invalid request: Invalid newIndex %d.", new Object[]{Integer.valueOf(this.ame)}))));
            } else if (currentIndex == this.ame) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(0)));
            } else {
                // The moved item is inserted before the item at the target slot; moving forward skips its own slot.
                int targetIndex = this.ame > currentIndex ? this.ame + 1 : this.ame;
                // A target past the end gives null here, so insertBeforeItemId stays 0. For
                // example, a move from index 1 to 4 in a five-item queue looks up slot 5, which
                // does not exist.
                MediaQueueItem item = this.ahX.qH().cA(targetIndex);
                if (item != null) {
                    insertBeforeItemId = item.getItemId();
                }
                // Attached only for the send and always cleared in the finally block.
                this.ahX.ahQ.d(this.amk);
                try {
                    this.ahX.ahP.a(this.ahY, new int[]{this.amd}, insertBeforeItemId, this.alx);
                } catch (IOException e) {
                    // Both caught failures end with status 2100.
                    b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
                } catch (zzayr e) {
                    b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
                } finally {
                    this.ahX.ahQ.d(null);
                }
            }
        }
    }
}
