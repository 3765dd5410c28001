/*
 * Runs off the UI thread after a sound row is tapped. It prepares the tapped item's player, then
 * resets every sound in the dialog's list that is playing and gathers all the other items. It then
 * posts SoundPlayRunnable to the host's UI thread to update icons and toggle playback.
 */
package org.zenlarix.detail.sounds;

import java.util.ArrayList;

import org.zenlarix.detail.sections.OnlineSoundItem;

class SoundClickRunnable implements Runnable {
    final SoundClickListener clickHandler;

    SoundClickRunnable(SoundClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void run() {
        final boolean hasPlayer = this.clickHandler.item.ensurePlayer();
        // Read before the loop, because the loop resets the tapped item as well if it is playing.
        final boolean wasPlaying = this.clickHandler.item.isPlaying();
        final ArrayList otherItems = new ArrayList();

        for (final Object soundObject : this.clickHandler.task.fragment.getSounds()) {
            final OnlineSoundItem sound = (OnlineSoundItem) soundObject;
            if (sound.isPlaying()) {
                sound.reset();
            }
            if (!sound.equals(clickHandler.item)) {
                otherItems.add(sound);
            }
        }

        this.clickHandler.task.fragment.listener.runOnHostUiThread(new SoundPlayRunnable(this, otherItems, wasPlaying, hasPlayer));
    }
}
