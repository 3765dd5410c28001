/*
 * Minimal string-keyed store of untyped values, read and written separately.
 */
package org.zenlarix.nm_sightings.callbacks;

public interface KeyValueStore {
    Object getValue(String key);

    void putValue(String key, Object val);
}
