/*
 * Shows a "more sounds" row whose click listener is built in the constructor. showSounds opens a
 * SoundDialogFragment for a latin name, and dismissDialog stops its players and closes it.
 * setActivity must be called before showSounds runs, because the dialog is shown through that
 * activity's fragment manager.
 */
package org.zenlarix.detail.sections;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.detail.sounds.SoundDialogFragment;

public class ClickableEntry extends DetailEntry {

    private static Logger _logger = LogManager.getLogger(ClickableEntry.class);

    private View view;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    private View.OnClickListener clickListener;

    @Override
    public View inflateView(View parent) {
        // Keeps the inflated view and its button text field; the same listener object is attached
        // on every inflation.
        view = View.inflate(parent.getContext(), LayoutIds.more_sounds_item, null);
        textView = (TextView) view.findViewById(ViewIds.more_sounds_btn);

        view.setOnClickListener(clickListener);
        return view;
    }

    /**
     * Does nothing until showSounds has created a dialog. Players are stopped before the dismiss
     * so that no sound keeps running once the dialog is gone.
     */
    public void dismissDialog() {
        if(dialog != null) {
            dialog.stopAllPlayers();
            dialog.dismiss();
        }
    }

    private FragmentActivity activity;
    private SoundDialogFragment dialog;
    private TextView textView;

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The "more sounds" entry: a tap opens the online sound search for the latin name. */
    public ClickableEntry(String title, String latinName) {
        setTitle(title);
        this.clickListener = new MoreSoundsClickListener(this, latinName);
    }

    final void showSounds(String latinName) {
        dialog = SoundDialogFragment.newInstance(latinName);
        dialog.show(activity.getSupportFragmentManager(), "nm_sound_dialog");
    }
}
