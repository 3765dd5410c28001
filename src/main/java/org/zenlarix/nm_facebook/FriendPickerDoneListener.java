/*
 * Reacts to the friend picker's Done button by passing the stored picker fragment to the manager's
 * onFriendPickerDone, then restoring the manager's control container.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.nm_facebook.facebook.widget.FriendPickerFragment;
import org.zenlarix.nm_facebook.facebook.widget.PickerFragment;

/**
 * Done on the friend picker uses the fragment given at construction, not the argument.
 */
class FriendPickerDoneListener implements PickerFragment.OnDoneButtonClickedListener {

    @Override
    public void onDoneButtonClicked(PickerFragment pickerfragment)
    {
        // The manager handles the fragment first, so the controls come back only after that call
        // returns.
        manager.onFriendPickerDone(friendPickerFragment);
        // The control container is shown again only when a UI helper is set.
        if (manager._activityUiHelper != null)
        	manager._activityUiHelper.setControllContainerVisible();
    }

    FriendPickerDoneListener(FacebookManager facebookmanager, FriendPickerFragment friendpickerfragment)
    {
        super();
        manager = facebookmanager;
        friendPickerFragment = friendpickerfragment;
    }

    final FacebookManager manager;
    /**
     * Kept from construction so the handler can work with the friend picker without casting the
     * generic PickerFragment argument.
     */
    final FriendPickerFragment friendPickerFragment;


}
