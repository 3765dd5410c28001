package com.google.android.gms.location;

import android.os.IInterface;

// Stand-in for the missing Play services Location Binder interface zzj (ILocationCallback), implemented by zzk.
public interface zzj extends IInterface {
}
