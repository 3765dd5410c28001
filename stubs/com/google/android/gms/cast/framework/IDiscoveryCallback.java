package com.google.android.gms.cast.framework;

import android.os.IInterface;

// Stand-in for the missing Play services binder interface IDiscoveryCallback: told of the routes a discovery
// finds. No method of it is called, so it declares none.
public interface IDiscoveryCallback extends IInterface {
}
