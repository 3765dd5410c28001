/*
 * Handles a tap on one sound row. It first shows the loading state on that item, using the dialog
 * content's context. It then moves the player preparation onto a new thread, one per tap, through
 * SoundClickRunnable.
 */
package org.zenlarix.detail.sounds;

import android.view.View;

import org.zenlarix.detail.sections.OnlineSoundItem;

class SoundClickListener implements View.OnClickListener {
    final SoundLoadTask task;
    final OnlineSoundItem item;

    SoundClickListener(SoundLoadTask task, OnlineSoundItem item) {
        this.task = task;
        this.item = item;
    }

    public void onClick(View sourceView) {
        SoundDialogFragment._logger.trace("Clicked: " + this.item);
        this.item.showLoading(this.task.fragment.contentLayout.getContext());

        Thread sub = new Thread(new SoundClickRunnable(this));
        sub.start();
    }

}
