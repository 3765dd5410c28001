package com.google.android.gms.nearby.connection;

// Stand-in for the missing Play services Nearby class DiscoveryOptions: the strategy to discover with.
public final class DiscoveryOptions {
    private final Strategy strategy;

    public DiscoveryOptions(Strategy strategy) {
        this.strategy = strategy;
    }
}
