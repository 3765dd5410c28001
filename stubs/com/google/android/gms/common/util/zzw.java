package com.google.android.gms.common.util;

import android.content.Context;

// Stand-in for the missing Play services uid check zzw: y tells whether a uid holds the Play services app's package.
public final class zzw {
    private zzw() {
    }

    public static boolean y(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String name : packages) {
                if ("com.google.android.gms".equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
