package com.google.android.gms.nearby.connection;

// Stand-in for the missing Play services Nearby class AdvertisingOptions: the strategy to advertise with.
public final class AdvertisingOptions {
    private final Strategy strategy;

    public AdvertisingOptions(Strategy strategy) {
        this.strategy = strategy;
    }
}
