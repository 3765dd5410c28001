package com.google.android.gms.fitness.data;

// Stand-in for the missing Play services Fitness data type (a kind of fitness data, e.g. steps); the operations here only pass it on.
public final class DataType {
}
