package com.google.android.gms.fitness.data;

// Stand-in for the missing Play services Fitness data set (the data points of one source); the operations here only pass it on.
public final class DataSet {
}
