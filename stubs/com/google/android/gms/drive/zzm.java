package com.google.android.gms.drive;

// Stand-in for the missing Play services Drive class zzm: the options a file is created with.
public class zzm {
}
