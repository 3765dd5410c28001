package com.google.android.gms.common.api;

// Stand-in for the missing Play services interface ResultCallback: is given a call's result (a).
public interface ResultCallback {
    void a(Result result);
}
