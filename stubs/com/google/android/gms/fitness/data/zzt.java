package com.google.android.gms.fitness.data;

// Stand-in for the missing Play services Fitness binder zzt that delivers live data points to a registered
// listener; the sensor operations here only pass it on.
public final class zzt {
}
