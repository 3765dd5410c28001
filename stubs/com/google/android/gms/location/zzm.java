package com.google.android.gms.location;

import android.os.IInterface;

// Stand-in for the missing Play services Location Binder interface zzm (ILocationListener) of a listener holder.
public interface zzm extends IInterface {
}
