package com.google.android.gms.fitness.data;

// Stand-in for the missing Play services Fitness data source (where fitness data comes from); the operations here only pass it on.
public final class DataSource {
}
