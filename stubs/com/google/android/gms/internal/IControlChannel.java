package com.google.android.gms.internal;

import android.os.IInterface;

// Stand-in for the missing Play services binder interface IControlChannel: the control channel a remote player
// sends through. No method of it is called, so it declares none.
public interface IControlChannel extends IInterface {
}
