package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

// Stand-in for the missing Play services availability check zze: aa tells whether the Play services app
// is installed (0) or missing (1); dg gives what may resolve an error, and this stand-in has nothing that
// can (null); at is run after a client has connected and has nothing left to do here.
public class zze {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    /**
     * Only 0 or 1; Play services gives more codes.
     */
    public int aa(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public Object dg(int errorCode) {
        return null;
    }

    public static void at(Context context) {
    }
}
