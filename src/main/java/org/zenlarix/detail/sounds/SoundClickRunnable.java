package org.zenlarix.detail.sounds;

import java.util.ArrayList;

import org.zenlarix.detail.sections.OnlineSoundItem;

class SoundClickRunnable implements Runnable {
    final SoundClickListener clickHandler;

    SoundClickRunnable(SoundClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * Runs off the UI thread. State is captured before any reset, so an item that was already
     * playing is stopped by this click instead of restarted.
     */
    public void run() {
        final boolean wasSaved2 = this.clickHandler.item.ensurePlayer();
        final boolean wasPlaying2 = this.clickHandler.item.isPlaying();
        final ArrayList nextPlayingItem = new ArrayList();

        for (final Object oneOberverObject : this.clickHandler.task.fragment.getSounds()) {
            final OnlineSoundItem oneObserable = (OnlineSoundItem) oneOberverObject;
            if (oneObserable.isPlaying()) {
                oneObserable.reset();
            }
            // Every other item gets its play icon restored; the clicked item is handled
            // separately.
            if (!oneObserable.equals(clickHandler.item)) {
                nextPlayingItem.add(oneObserable);
            }
        }

        // Icon and playback changes are posted to the UI thread.
        this.clickHandler.task.fragment.listener.runOnUiThread2(new SoundPlayRunnable(this, nextPlayingItem, wasPlaying2, wasSaved2));
    }
}
