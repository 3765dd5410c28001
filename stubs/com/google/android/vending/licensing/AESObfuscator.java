/*
 * Stand-in for the Google Play Licensing Library (LVL): the obfuscator the policy stores its
 * cached answers with. This stand-in keeps no answers, so it only holds what it is given.
 */
package com.google.android.vending.licensing;

public class AESObfuscator {

    final byte[] salt;
    final String packageName;
    final String deviceId;

    public AESObfuscator(byte[] salt, String packageName, String deviceId) {
        this.salt = salt;
        this.packageName = packageName;
        this.deviceId = deviceId;
    }
}
