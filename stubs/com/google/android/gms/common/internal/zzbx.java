package com.google.android.gms.common.internal;

// Stand-in for the missing Play services client kind zzbx: a client whose calls are run without the
// client being handed to them (zzbca passes null instead).
public interface zzbx {
}
