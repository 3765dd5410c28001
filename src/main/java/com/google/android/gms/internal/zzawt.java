/*
 * Fills a TextView with a secondary metadata line each time sz() runs. It walks from the client to
 * its MediaInfo and then its MediaMetadata, and returns early if either is null. It then picks
 * SUBTITLE or a fallback chosen by qh(). Text is written only when the chosen key is present, so
 * otherwise the view keeps its previous text.
 */
package com.google.android.gms.internal;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawt
        extends UIController {
    private final TextView bAx;

    public zzawt(TextView textView) {
        this.bAx = textView;
    }

    @Override
    public final void sz() {
        RemoteMediaClient remoteMediaClient = ri();
        // With no client nothing is written, not even a blank.
        if (remoteMediaClient != null) {
            MediaInfo mediaInfo = remoteMediaClient.qu();
            if (mediaInfo == null) {
                return;
            }

            MediaMetadata mediaMetadata = mediaInfo.qa();
            if (mediaMetadata == null) {
                return;
            }

            // SUBTITLE wins whenever it is present, whatever qh() returns.
            String key = "com.google.android.gms.cast.metadata.SUBTITLE";

            // Without a subtitle, fall back to a key that suits the media type.
            if (!mediaMetadata.containsKey(key)) {
                // Only the values 1 to 4 pick a fallback. Any other value leaves key at the absent
                // SUBTITLE, so the text stays untouched.
                switch (mediaMetadata.qh()) {
                    case 2:
                        if (mediaMetadata.containsKey("com.google.android.gms.cast.metadata.SERIES_TITLE")) {
                            key = "com.google.android.gms.cast.metadata.SERIES_TITLE";
                        }
                        break;
                    // The first present key wins. Metadata holding only ALBUM_ARTIST and COMPOSER
                    // therefore shows ALBUM_ARTIST.
                    case 3:
                        if (mediaMetadata.containsKey("com.google.android.gms.cast.metadata.ARTIST")) {
                            key = "com.google.android.gms.cast.metadata.ARTIST";
                        } else if (mediaMetadata.containsKey("com.google.android.gms.cast.metadata.ALBUM_ARTIST")) {
                            key = "com.google.android.gms.cast.metadata.ALBUM_ARTIST";
                        } else if (mediaMetadata.containsKey("com.google.android.gms.cast.metadata.COMPOSER")) {
                            key = "com.google.android.gms.cast.metadata.COMPOSER";
                        }
                        break;
                    case 4:
                        if (mediaMetadata.containsKey("com.google.android.gms.cast.metadata.ARTIST")) {
                            key = "com.google.android.gms.cast.metadata.ARTIST";
                        }
                        break;
                    case 1:
                        if (mediaMetadata.containsKey("com.google.android.gms.cast.metadata.STUDIO")) {
                            key = "com.google.android.gms.cast.metadata.STUDIO";
                        }
                        break;
                }
            }
            // This check is needed because a fallback branch leaves key at SUBTITLE when its own
            // key is also absent.
            if (mediaMetadata.containsKey(key)) {
                bAx.setText(mediaMetadata.getString(key));
            }
        }
    }
}
