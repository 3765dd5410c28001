/*
 * Holds one string key and its value, both fixed at construction with only getters, printed as
 * "KeyValuePair: key - value".
 */
package org.zenlarix.nm_support.helper_classes;

public class KeyValuePair {
    private String key;
    private String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "KeyValuePair: " + key + " - " + value;
    }
}
