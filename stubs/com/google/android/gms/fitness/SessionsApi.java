package com.google.android.gms.fitness;

// Stand-in for the missing Play services Fitness interface SessionsApi; its implementation here (internal) declares no calls.
public interface SessionsApi {
}
