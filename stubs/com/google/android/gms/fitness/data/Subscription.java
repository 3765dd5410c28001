package com.google.android.gms.fitness.data;

// Stand-in for the missing Play services Fitness subscription (data recorded in the background); the operations here only pass it on.
public final class Subscription {
}
