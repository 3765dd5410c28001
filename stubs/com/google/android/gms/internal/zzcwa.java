package com.google.android.gms.internal;

// Stand-in for the missing Play services (Tag Manager) script scope zzcwa; the functions here do not read it.
public class zzcwa {
}
