/*
 * After a sound finishes, rewinds and re-prepares its player and restores the idle icon, using the
 * context of the item's stored view.
 */
package org.zenlarix.detail.sections;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final OnlineSoundItem item;

    SoundCompletionListener(OnlineSoundItem item) {
        this.item = item;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        OnlineSoundItem._logger.trace("Completed Sound " + this);
        item.reset();
        item.showPlayingIcon(item.view.getContext());
    }
}
