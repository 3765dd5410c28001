package com.google.android.gms.fitness.data;

// Stand-in for the missing Play services Fitness session (a time span of activity); the operations here only pass it on.
public final class Session {
}
