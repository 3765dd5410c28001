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
    private Location location;
    private String titleText;
    private int radiusInMeters;
    private String searchText;
    private int resultsLimit;

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setRadiusInMeters(int radiusInMeters) {
        this.radiusInMeters = radiusInMeters;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setResultsLimit(int resultsLimit) {
        this.resultsLimit = resultsLimit;
    }

    public GraphPlace getSelection() {
        return null;
    }
}
