/*
 * Watches selection changes on a place picker. Whenever the stored fragment holds a selection, it
 * calls the manager's onPlacePickerDone with that fragment.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.nm_facebook.facebook.widget.PickerFragment;
import org.zenlarix.nm_facebook.facebook.widget.PlacePickerFragment;

/**
 * Finishes place picking as soon as any place is selected, without waiting for Done.
 */
class PlaceSelectionListener implements PickerFragment.OnSelectionChangedListener {

    @Override
    public void onSelectionChanged(PickerFragment pickerfragment)
    {
        // A cleared selection does nothing, so deselecting never ends the picker.
        if (placePickerFragment.getSelection() != null)
        {
        	FacebookManager._logger.error("selection changed!");
            // Every change that leaves a selection makes this call, so two such changes mean two
            // calls to onPlacePickerDone.
            manager.onPlacePickerDone(placePickerFragment);
        }
    }

    PlaceSelectionListener(FacebookManager facebookmanager, PlacePickerFragment placepickerfragment)
    {
        super();
        manager = facebookmanager;
        placePickerFragment = placepickerfragment;
    }

    final FacebookManager manager;
    /**
     * The selection is read from this stored fragment, not from the fragment passed to
     * onSelectionChanged.
     */
    final PlacePickerFragment placePickerFragment;

}
