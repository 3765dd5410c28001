/*
 * Stand-in for the Google Play Licensing Library (LVL): the policy that decides from the Play
 * Store's answer. There is no Play Store here, so there is never a licensed answer to keep.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {
    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }

    /** No Play Store answer was ever received, so access is never allowed. */
    public boolean allowAccess() {
        return false;
    }
}
