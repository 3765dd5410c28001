/*
 * Keeps weakly referenced objects so they can still be garbage collected. iterator() copies every
 * still-live object into a new list, gathers references whose objects are gone and removes them
 * afterwards, rebuilds the hash-code set from live objects once it holds more than 1000 codes, and
 * logs a warning when more than 100 objects are live.
 */
package com.daldato.library.misc;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Set of weakly referenced objects; iterating drops references whose objects were collected
 */
public class WeakObjectSet implements Iterable {

    private static Logger _logger = LogManager.getLogger(WeakObjectSet.class);

    private HashSet<WeakReference<Object>> trackedReferences = new HashSet<>();
    private HashSet<Integer> trackedHashCodes = new HashSet<>();

    /**
     * Static, so the three-second warning throttle is shared by all instances.
     */
    private static long lastWarningTime;

    @Override
    public Iterator iterator() {
        // The returned list holds strong references, keeping those objects alive while the caller
        // iterates.
        ArrayList arrayList = new ArrayList();

        HashSet<WeakReference<Object>> garbage = new HashSet<>();

        for (final WeakReference<Object> ref : trackedReferences) {
            final Object observer = ref.get();
            if (observer != null) {
                arrayList.add(observer);
            } else {
                // Collected separately because removing from trackedReferences inside this loop
                // would throw ConcurrentModificationException.
                garbage.add(ref);
            }
        }

        if (trackedHashCodes.size() > 1000) {
            _logger.trace("Cleanup _hashCodeList");

            // Not thread safe
            trackedHashCodes.clear();
            for (final WeakReference<Object> ref : trackedReferences) {
                final Object observer = ref.get();
                if (observer != null) {
                    trackedHashCodes.add(observer.hashCode());
                }
            }
        }

        if (arrayList.size() > 100 && lastWarningTime + 3000 < System.currentTimeMillis()) {
            _logger.warn("Check if high performance IMPL required, a lot of objects tracked here...");
            lastWarningTime = System.currentTimeMillis();

        }

        // Drop references to collected objects
        trackedReferences.removeAll(garbage);
        return arrayList.iterator();
    }
}
