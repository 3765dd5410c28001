package com.google.android.gms.internal;

// Stand-in for the missing Play services (Tag Manager) script value base class dp.
public abstract class dp {
    public abstract Object Cz();
}
