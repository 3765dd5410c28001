package com.google.android.gms.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the missing Play services helper zzbhk: the infos of the Firebase apps set up in the app
// (zzbhi entries of a fetch request). None is set up on this machine, so the list is empty.
final class zzbhk {
    private zzbhk() {
    }

    static List bN(Context context) {
        return new ArrayList();
    }
}
