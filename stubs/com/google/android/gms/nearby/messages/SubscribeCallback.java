package com.google.android.gms.nearby.messages;

// Stand-in for the missing Play services Nearby Messages callback SubscribeCallback; UL() is its expiry notice.
public abstract class SubscribeCallback {
    public void UL() {
    }
}
