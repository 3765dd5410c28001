package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

// Stand-in for the missing Play services Location class LocationResult: the locations of one update.
public final class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }
}
