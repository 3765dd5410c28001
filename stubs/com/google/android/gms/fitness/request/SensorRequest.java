package com.google.android.gms.fitness.request;

// Stand-in for the missing Play services Fitness SensorRequest (which live sensor data to deliver); the sensor
// operations here only pass it on.
public final class SensorRequest {
}
