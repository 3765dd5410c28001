/*
 * Callback receiving one int, passed as a selected index.
 */
package org.zenlarix.nm_sightings.callbacks;

public interface IntCallback {
    void onIndexSelected(int val);
}
