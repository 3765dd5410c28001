package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections event zzcok: a discovery state change; the listeners here read nothing from it.
public final class zzcok {
}
