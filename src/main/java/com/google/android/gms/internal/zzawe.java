/*
 * Fills a TextView from the metadata of the media from qH().qu(), taking the first configured key
 * that the metadata contains. Only sz sets the text.
 */
package com.google.android.gms.internal;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

import java.util.ArrayList;
import java.util.List;

public final class zzawe extends UIController {
    /**
     * Keys are copied in, so the caller's list can change afterwards; each element must be a
     * String.
     */
    private final List bAa = new ArrayList();
    private final TextView GK;

    public zzawe(TextView textView, List keys) {
        this.GK = textView;
        this.bAa.addAll(keys);
    }

    public final void sz() {
        RemoteMediaClient client = ri();
        if (client != null && client.sr()) {
            MediaInfo info = client.qH().qu();
            if (info != null) {
                MediaMetadata metadata = info.qa();
                if (metadata == null) {
                    return;
                }
                // The first matching key wins and nothing after it is checked; if no key matches,
                // the previous text stays.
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
