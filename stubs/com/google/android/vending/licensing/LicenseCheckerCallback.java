/*
 * Stand-in for the Google Play Licensing Library (LVL), which is not served by any registry: the
 * callback interface the app implements. Only the members the app calls.
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {

    /** Answer codes as the app reads them: 256 licensed, 561 not licensed, 291 retry. */
    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
