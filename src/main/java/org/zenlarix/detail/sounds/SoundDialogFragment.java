/*
 * Dialog that lists online recordings for one species name and plays them. newInstance puts the
 * latin name into the arguments. onCreate reads it back and swaps spaces for hyphens. onAttach
 * requires the host activity to be a DetailView. onCreateView inflates the layout, shows the
 * loading state and starts SoundLoadTask with the search URL plus that name. The task, click
 * handlers and key listener then work directly on the package-private views and the sounds list
 * held here.
 */
package org.zenlarix.detail.sounds;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.detail.DetailAppHolder;
import org.zenlarix.detail.sections.OnlineSoundItem;

public class SoundDialogFragment extends DialogFragment {
    /**
     * Static so the task, listeners and runnables in this package log through it.
     */
    static Logger _logger = LogManager.getLogger(SoundDialogFragment.class);
    /**
     * Set in onAttach; SoundClickRunnable uses it to get back onto the UI thread.
     */
    DetailView listener;
    /**
     * Replaced with a new list by SoundLoadTask.loadSounds on its background thread, and read from
     * there by the click and back-key paths.
     */
    ArrayList sounds = new ArrayList();
    private TextView titleText;
    ProgressBar loadingBar;
    LinearLayout contentLayout;
    TextView noSoundsText;
    TextView hintText;
    private String soundName;

    public static SoundDialogFragment newInstance(String latinName) {
        SoundDialogFragment fragment = new SoundDialogFragment();
        Bundle args = new Bundle();
        args.putString("nm_sound_name_latin", latinName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        this.soundName = this.getArguments().getString("nm_sound_name_latin");
        // Example: "Turdus merula" becomes "Turdus-merula", which is appended as is to the search
        // URL.
        this.soundName = this.soundName.replace(" ", "-");
    }

    /**
     * A host that is not a DetailView fails here with a ClassCastException whose message names the
     * activity.
     */
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (DetailView) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ISoundDialogListener");
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        /** Setting the style to no title */
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        // The dialog cannot be cancelled by touch. Back is handled by SoundDialogKeyListener,
        // which stops players before dismissing.
        this.setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);

        this.getDialog().setOnKeyListener(new SoundDialogKeyListener(this));

        final View dialogView = inflater.inflate(LayoutIds.dialog_sound, container);
        this.titleText = (TextView) dialogView.findViewById(ViewIds.dialog_sound_title);

        this.loadingBar = (ProgressBar) dialogView.findViewById(ViewIds.dialog_sound_loading);
        this.contentLayout = (LinearLayout) dialogView.findViewById(ViewIds.dialog_sound_content);
        this.noSoundsText = (TextView) dialogView.findViewById(ViewIds.dialog_sound_nosounds);
        this.hintText = (TextView) dialogView.findViewById(ViewIds.dialog_sound_hint);

        // Initial state until the task's showSounds runs: loading bar and hint are visible, and
        // the no-sounds text is hidden.
        this.noSoundsText.setVisibility(View.GONE);
        this.hintText.setVisibility(View.VISIBLE);
        this.loadingBar.setVisibility(View.VISIBLE);
        SoundLoadTask task = new SoundLoadTask(this);
        // A new load starts each time onCreateView runs; the task fills this fragment's sounds
        // list and content views.
        task.execute(new String[]{DetailAppHolder.getInstance().getConfig().getSoundSearchUrl() + this.soundName});

        return dialogView;
    }

    /**
     * Only items that report playing are touched. Each gets the play icon back and is reset, as in
     * SoundPlayRunnable, where showPlayingIcon marks a stopped item.
     */
    public void stopAllPlayers() {
        for (final Object oneSoundObject : this.getSounds()) {
            final OnlineSoundItem oneSound = (OnlineSoundItem) oneSoundObject;
            if (oneSound.isPlaying()) {
                oneSound.showPlayingIcon(this.contentLayout.getContext());
                oneSound.reset();
            }
        }
    }


    /**
     * Pressed or focused rows show light gray, and any other state shows white. StateListDrawable
     * takes the first matching entry and the empty state set matches everything, so that entry
     * must stay last.
     */
    final StateListDrawable createHighlightDrawable() {
        final StateListDrawable res = new StateListDrawable();
        res.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(this.getResources().getColor(ColorResources.lightgray_ee)));
        res.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(this.getResources().getColor(ColorResources.lightgray_ee)));
        res.addState(new int[]{}, new ColorDrawable(this.getResources().getColor(ColorResources.white)));
        return res;
    }

    /**
     * Lazily recreates the list, so callers iterating it never get null.
     */
    public ArrayList getSounds() {
        if (this.sounds == null) {
            this.sounds = new ArrayList();
        }
        return this.sounds;
    }
}
