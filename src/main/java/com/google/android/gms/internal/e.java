/*
 * Returns the character of the first argument at an optional index (0 if absent) as a
 * one-character eb.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzbo;

public final class e extends zzcxq {
    protected final dp a(zzcwa scope, dp... args) {
        zzbo.aI(true);
        zzbo.aI(args.length == 1 || args.length == 2);
        zzbo.aI(args[0] instanceof eb);
        String str = (String) ((eb) args[0]).value();
        int j = args.length == 2 ? (int) zzcxp.j(args[1]) : 0;
        // The index is truncated to int, and out-of-range values give an empty eb: "abc" gives "b"
        // at 1 and "" at 5.
        return (j < 0 || j >= str.length()) ? new eb("") : new eb(String.valueOf(str.charAt(j)));
    }
}
