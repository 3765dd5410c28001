package com.google.android.gms.cast;

// Stand-in for the missing Play services Cast class ApplicationMetadata (a receiver app's description).
public final class ApplicationMetadata {
}
