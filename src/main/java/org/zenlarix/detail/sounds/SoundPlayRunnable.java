/*
 * Runs on the host's UI thread after SoundClickRunnable has reset the playing sounds. Every other
 * item first gets the play icon back. The tapped item is then toggled: if it was playing, it is
 * reset and shows the play icon when a player exists, or the no-connection icon otherwise. If it
 * was idle with a player, it starts playing and shows the pause icon. If there is no player, only
 * the no-connection icon is shown.
 */
package org.zenlarix.detail.sounds;

import java.util.ArrayList;
import java.util.Iterator;

import org.zenlarix.detail.sections.OnlineSoundItem;

class SoundPlayRunnable implements Runnable {
    final SoundClickRunnable parent;
    final ArrayList items;
    final boolean wasPlaying;
    final boolean hasPlayer;

    SoundPlayRunnable(SoundClickRunnable soundClickRunnable, ArrayList items, boolean wasPlaying, boolean hasPlayer) {
        this.parent = soundClickRunnable;
        this.items = items;
        this.wasPlaying = wasPlaying;
        this.hasPlayer = hasPlayer;
    }

    public void run() {
        // A null or empty list skips the icon reset, as when the tapped item is the only sound.
        if (this.items != null && this.items.size() > 0) {
            final Iterator it = this.items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                final OnlineSoundItem s = (OnlineSoundItem) it.next();
                s.showPlayingIcon(this.parent.clickHandler.task.fragment.contentLayout.getContext());
            }
        }
        if (this.wasPlaying) {
            // Reset here as well, even though SoundClickRunnable's loop already reset every
            // playing item.
            this.parent.clickHandler.item.reset();
            if (this.hasPlayer) {
                this.parent.clickHandler.item.showPlayingIcon(this.parent.clickHandler.task.fragment.contentLayout.getContext());
            } else {
                this.parent.clickHandler.item.showNoConnectionIcon(this.parent.clickHandler.task.fragment.contentLayout.getContext());
            }
        } else if (this.hasPlayer) {
            this.parent.clickHandler.item.play();
            this.parent.clickHandler.item.showPausedIcon(this.parent.clickHandler.task.fragment.contentLayout.getContext());
        } else {
            this.parent.clickHandler.item.showNoConnectionIcon(this.parent.clickHandler.task.fragment.contentLayout.getContext());
        }
    }

}
