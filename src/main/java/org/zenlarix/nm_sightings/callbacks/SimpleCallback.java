/*
 * Callback with no arguments, signalling that some work is done.
 */
package org.zenlarix.nm_sightings.callbacks;

public interface SimpleCallback {
    void onDone();
}
