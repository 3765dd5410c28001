package com.google.android.gms.nearby.messages;

// Stand-in for the missing Play services Nearby Messages listener MessageListener: told of each message found.
public abstract class MessageListener {
    public void onFound(Object message) {
    }
}
