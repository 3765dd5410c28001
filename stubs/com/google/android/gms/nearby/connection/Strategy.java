package com.google.android.gms.nearby.connection;

// Stand-in for the missing Play services Nearby class Strategy: how endpoints connect; cMk is the one the
// legacy advertising and discovery calls pass.
public final class Strategy {
    public static final Strategy cMk = new Strategy();

    private Strategy() {
    }
}
