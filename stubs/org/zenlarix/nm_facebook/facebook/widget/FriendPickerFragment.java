/*
 * Stand-in for the Facebook Android SDK 3.x, which the code uses under the renamed package
 * org.zenlarix.nm_facebook.facebook. Facebook is a sign-in service that can't be had here: this
 * plain stand-in keeps the session, the signed-in user and what is posted in memory on this
 * machine and sends nothing anywhere. Only the members the code calls.
 */
package org.zenlarix.nm_facebook.facebook.widget;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FriendPickerFragment extends PickerFragment {

    public FriendPickerFragment() {
    }

    public FriendPickerFragment(Bundle args) {
    }

    /**
     * Always empty; the SDK returns the picked users.
     */
    public List getSelection() {
        return new ArrayList();
    }
}
