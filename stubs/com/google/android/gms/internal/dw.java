package com.google.android.gms.internal;

import java.util.List;

// Stand-in for the missing Play services (Tag Manager) array value dw.
public final class dw extends dp {
    final List<dp> aTg;

    public dw(List<dp> values) {
        this.aTg = values;
    }

    public final Object Cz() {
        return this.aTg;
    }
}
