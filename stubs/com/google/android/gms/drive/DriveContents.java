package com.google.android.gms.drive;

// Stand-in for the missing Play services Drive interface DriveContents: an open file's contents, closed by va.
public interface DriveContents {
    void va();
}
