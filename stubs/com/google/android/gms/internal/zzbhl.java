package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the missing Play services Remote Config reply reader zzbhl: the status of a reply code (eK),
// the values by namespace (a) and the experiments (b) of a reply. The row layout of the reply's holders is
// not known from the callers, so no values or experiments are read from them.
final class zzbhl {
    private zzbhl() {
    }

    static Status eK(int statusCode) {
        return new Status(statusCode);
    }

    static Map a(zzbia response) {
        return new HashMap();
    }

    static List b(zzbia response) {
        return new ArrayList();
    }
}
