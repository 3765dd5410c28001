package com.google.android.gms.nearby.messages.internal;

import android.os.Binder;

// Stand-in for the missing Play services Nearby Messages Binder callback base zzy.
public abstract class zzy extends Binder {
}
