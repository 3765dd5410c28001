/*
 * Callback with no arguments, signalling that an operation completed.
 */
package org.zenlarix.nm_sightings.callbacks;

public interface VoidCallback {
    void onComplete();
}
