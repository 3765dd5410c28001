package com.google.android.gms.fitness;

// Stand-in for the missing Play services Fitness interface RecordingApi; its implementation here (internal) declares no calls.
public interface RecordingApi {
}
