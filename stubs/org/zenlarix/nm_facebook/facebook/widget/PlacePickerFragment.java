/*
 * Stand-in for the Facebook Android SDK 3.x, which the code uses under the renamed package
 * org.zenlarix.nm_facebook.facebook. Facebook is a sign-in service that can't be had here: this
 * plain stand-in keeps the session, the signed-in user and what is posted in memory on this
 * machine and sends nothing anywhere. Only the members the code calls.
 */
package org.zenlarix.nm_facebook.facebook.widget;

import android.location.Location;

import org.zenlarix.nm_facebook.facebook.model.GraphPlace;

public class PlacePickerFragment extends PickerFragment {
    public void setLocation(Location location) {
    }

    public void setTitleText(String titleText) {
    }

    public void setRadiusInMeters(int radiusInMeters) {
    }

    public void setSearchText(String searchText) {
    }

    public void setResultsLimit(int resultsLimit) {
    }

    public GraphPlace getSelection() {
        return null;
    }
}
