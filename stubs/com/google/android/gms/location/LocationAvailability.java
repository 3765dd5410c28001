package com.google.android.gms.location;

// Stand-in for the missing Play services Location class LocationAvailability: whether locations can be had now.
public final class LocationAvailability {
    private final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }
}
