package com.google.android.gms.drive;

// Stand-in for the missing Play services Drive class zzp: the options contents are committed with.
public class zzp {
}
