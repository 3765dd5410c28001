package com.google.android.gms.dynamic;

import android.os.IInterface;

// Stand-in for the missing Play services binder interface IObjectWrapper: an object of this process (a context,
// activity or view) handed across a binder. No method of it is called, so it declares none.
public interface IObjectWrapper extends IInterface {
}
