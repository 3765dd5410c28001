package com.google.android.gms.common.api;

// Stand-in for the missing Play services interface Result: a call's outcome with its status (oU).
public interface Result {
    Status oU();
}
