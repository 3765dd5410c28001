package com.google.android.gms.cast.framework.media;

import android.support.v4.app.DialogFragment;

import com.google.android.gms.cast.MediaInfo;

// Stand-in for the missing Play services Cast framework class TracksChooserDialogFragment: the dialog to
// choose text and audio tracks (a: none for a media item without tracks).
public class TracksChooserDialogFragment extends DialogFragment {

    public static TracksChooserDialogFragment a(MediaInfo info, long[] activeTrackIds) {
        if (info == null || info.qc() == null || info.qc().isEmpty()) {
            return null;
        }
        return new TracksChooserDialogFragment();
    }
}
