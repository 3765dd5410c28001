/*
 * Key handler for the sound dialog. Back stops every playing sound, dismisses the dialog and
 * returns true to consume the event. Any other key returns false, so default handling goes on.
 */
package org.zenlarix.detail.sounds;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SoundDialogKeyListener implements DialogInterface.OnKeyListener {
    final SoundDialogFragment fragment;

    SoundDialogKeyListener(SoundDialogFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SoundDialogFragment._logger.trace("Back Pressed from Dialog!");
            this.fragment.stopAllPlayers();
            this.fragment.dismiss();
            return true;
        }
        return false;
    }

}
