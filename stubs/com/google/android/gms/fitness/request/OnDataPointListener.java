package com.google.android.gms.fitness.request;

// Stand-in for the missing Play services Fitness listener OnDataPointListener (live sensor data points).
public interface OnDataPointListener {
}
