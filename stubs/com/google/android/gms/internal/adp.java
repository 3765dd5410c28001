package com.google.android.gms.internal;

// Stand-in for the missing protobuf-nano message base adp: size, merge from input, write to output.
public abstract class adp {
    protected volatile int aPe = -1;

    protected int AU() {
        return 0;
    }

    public abstract adp a(adg input);

    public void a(adh output) throws adi {
    }
}
