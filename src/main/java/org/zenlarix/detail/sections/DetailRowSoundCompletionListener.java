/*
 * Called when a row's MediaPlayer finishes: the row shows its loaded icon again and is then told
 * to stop, using the context given at construction.
 */
package org.zenlarix.detail.sections;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Resets a sound row's icon when its playback finishes.
 */
class DetailRowSoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final DetailRow item;
    final Context context;

    DetailRowSoundCompletionListener(DetailRow item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        item.showLoadedIcon(context);
        item.stop();
    }
}
