/*
 * Defines control-flow markers: four shared named singletons, plus RETURN instances built from a
 * value. CF tells them apart, and CE and Cz both hand back the carried value.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzbo;

public final class dv extends dp {
    public static final dv aTa = new dv("BREAK");
    public static final dv aTb = new dv("CONTINUE");
    public static final dv aTc = new dv("NULL");
    public static final dv aTd = new dv("UNDEFINED");
    private final String mName;
    private final boolean aTe;
    private final dp aTf;

    /**
     * Only this constructor sets the flag and a value, so a RETURN marker is the only kind that
     * carries one.
     */
    public dv(dp returnValue) {
        zzbo.bu(returnValue);
        this.mName = "RETURN";
        this.aTe = true;
        this.aTf = returnValue;
    }

    private dv(String name) {
        this.mName = name;
        this.aTe = false;
        this.aTf = null;
    }

    /**
     * Null for the four named singletons.
     */
    public final dp CE() {
        return this.aTf;
    }

    public final boolean CF() {
        return this.aTe;
    }

    public final Object Cz() {
        return this.aTf;
    }

    public final String toString() {
        return this.mName;
    }
}
