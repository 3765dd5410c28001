package com.google.android.gms.location;

// Stand-in for the missing Play services Location interface LocationListener: a listener for location updates
// (the callers only pass it on and name it, so it declares nothing).
public interface LocationListener {
}
