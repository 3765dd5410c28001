package com.google.android.gms.cast.framework;

import android.os.IInterface;

// Stand-in for the missing Play services binder interface ISessionManagerListener: told of session changes. No
// method of it is called, so it declares none.
public interface ISessionManagerListener extends IInterface {
}
