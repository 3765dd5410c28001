package com.google.android.gms.internal;

// Stand-in for the missing Play services (Tag Manager) string value eb.
public final class eb extends dp {
    final String mValue;

    public eb(String value) {
        this.mValue = value;
    }

    public final Object value() {
        return this.mValue;
    }

    public final Object Cz() {
        return this.mValue;
    }

    public final String toString() {
        return this.mValue;
    }
}
