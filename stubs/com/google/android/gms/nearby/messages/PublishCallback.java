package com.google.android.gms.nearby.messages;

// Stand-in for the missing Play services Nearby Messages callback PublishCallback; UL() is its expiry notice.
public abstract class PublishCallback {
    public void UL() {
    }
}
