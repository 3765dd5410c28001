package com.google.android.gms.location;

// Stand-in for the missing Play services Location callback LocationCallback: location updates (a(LocationResult))
// and changes of availability (a(LocationAvailability)); both do nothing unless overridden.
public abstract class LocationCallback {
    public void a(LocationResult result) {
    }

    public void a(LocationAvailability availability) {
    }
}
