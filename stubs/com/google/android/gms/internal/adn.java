package com.google.android.gms.internal;

// Stand-in for the missing protobuf-nano helper adn: the lock for lazily built message arrays.
public final class adn {
    public static final Object aPd = new Object();

    private adn() {
    }
}
