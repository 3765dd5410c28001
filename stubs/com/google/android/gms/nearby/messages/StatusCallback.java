package com.google.android.gms.nearby.messages;

// Stand-in for the missing Play services Nearby Messages callback StatusCallback; bC(boolean) tells of a
// change in the permission to use Nearby.
public abstract class StatusCallback {
    public void bC(boolean granted) {
    }
}
