package com.google.android.gms.common.internal;

// Stand-in for the missing Play services precondition checks zzbo (written from its callers).
public final class zzbo {
    private zzbo() {
    }

    public static <T> T bu(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T s(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void aI(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void aH(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void a(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
