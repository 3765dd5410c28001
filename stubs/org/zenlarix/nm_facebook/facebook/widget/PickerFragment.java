/*
 * Stand-in for the Facebook Android SDK 3.x, which the code uses under the renamed package
 * org.zenlarix.nm_facebook.facebook. Facebook is a sign-in service that can't be had here: this
 * plain stand-in keeps the session, the signed-in user and what is posted in memory on this
 * machine and sends nothing anywhere. Only the members the code calls.
 */
package org.zenlarix.nm_facebook.facebook.widget;

import android.support.v4.app.Fragment;

import org.zenlarix.nm_facebook.facebook.FacebookException;

/**
 * A picker of graph objects. Here there is nothing to pick from: no friends or places are loaded
 * from Facebook, so the selection stays empty.
 */
public abstract class PickerFragment extends Fragment {

    public interface OnDoneButtonClickedListener {
        void onDoneButtonClicked(PickerFragment fragment);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(PickerFragment fragment);
    }

    public interface OnErrorListener {
        void onError(PickerFragment fragment, FacebookException error);
    }

    public void setOnDoneButtonClickedListener(OnDoneButtonClickedListener listener) {
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void loadData(boolean forceReload) {
    }
}
