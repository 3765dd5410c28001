/*
 * Stand-in for the Google Play Licensing Library (LVL): the obfuscator the policy stores its
 * cached answers with. This stand-in keeps no answers, so it holds nothing.
 */
package com.google.android.vending.licensing;

public class AESObfuscator {

    public AESObfuscator(byte[] salt, String packageName, String deviceId) {
    }
}
