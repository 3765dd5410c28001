package com.google.android.gms.internal;

// Stand-in for the missing Play services class zzbdy: the key a listener registration is found under
// (the listener itself and the name of its type).
public final class zzbdy {
    private final Object listener;
    private final String name;

    zzbdy(Object listener, String name) {
        this.listener = listener;
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof zzbdy)) {
            return false;
        }
        zzbdy key = (zzbdy) other;
        return this.listener == key.listener && this.name.equals(key.name);
    }

    public final int hashCode() {
        return System.identityHashCode(this.listener) * 31 + this.name.hashCode();
    }
}
