/*
 * Responds to the place picker's Done button by handing the stored place picker fragment to the
 * manager's onPlacePickerDone.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.nm_facebook.facebook.widget.PickerFragment;
import org.zenlarix.nm_facebook.facebook.widget.PlacePickerFragment;

/**
 * Done on the place picker hands over the fragment given at construction, not the argument.
 */
class PlacePickerDoneListener implements PickerFragment.OnDoneButtonClickedListener {

    @Override
    public void onDoneButtonClicked(PickerFragment pickerfragment)
    {
        // Unlike the friend picker listener, this one leaves the control container as it is.
        manager.onPlacePickerDone(placePickerFragment);
    }

    PlacePickerDoneListener(FacebookManager facebookmanager, PlacePickerFragment placepickerfragment)
    {
        super();
        manager = facebookmanager;
        placePickerFragment = placepickerfragment;
    }

    final FacebookManager manager;
    /**
     * Kept from construction so the place picker can be passed on without casting the generic
     * argument.
     */
    final PlacePickerFragment placePickerFragment;


}
