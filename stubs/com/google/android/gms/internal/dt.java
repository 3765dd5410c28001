package com.google.android.gms.internal;

// Stand-in for the missing Play services (Tag Manager) number value dt.
public final class dt extends dp {
    private final Double mValue;

    public dt(double value) {
        this.mValue = value;
    }

    public final Object Cz() {
        return this.mValue;
    }

    public final String toString() {
        return String.valueOf(this.mValue);
    }
}
