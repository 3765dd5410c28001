/*
 * Fills a TextView from the metadata of the queue item from sp(), using the first of the
 * configured keys that the metadata contains. Only sz sets the text.
 */
package com.google.android.gms.internal;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

import java.util.ArrayList;
import java.util.List;

public final class zzawd extends UIController {
    private TextView GK;
    private List bAa;

    public zzawd(TextView textView, List keys) {
        this.GK = textView;
        // The keys are copied, so later changes to the caller's list do not affect this
        // controller; each element must be a String or the cast in sz throws.
        this.bAa = new ArrayList(keys);
    }

    public final void sz() {
        RemoteMediaClient client = ri();
        if (client != null && client.sr()) {
            MediaQueueItem item = client.sp();
            if (item != null) {
                MediaInfo info = item.qi();
                if (info != null) {
                    MediaMetadata metadata = info.qa();
                    // A missing item, media info or metadata leaves the text unchanged.
                    if (metadata == null) {
                        return;
                    }
                    // Order decides the result: with keys [A, B] and only B present, B's value is
                    // shown; with neither present the text is left as it was.
                    for (Object key : this.bAa) {
                        String str = (String) key;
                        if (metadata.containsKey(str)) {
                            this.GK.setText(metadata.getString(str));
                            return;
                        }
                    }
                }
            }
        }
    }
}
