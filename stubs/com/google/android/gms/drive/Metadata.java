package com.google.android.gms.drive;

// Stand-in for the missing Play services Drive class Metadata (a file's metadata).
public abstract class Metadata {
}
