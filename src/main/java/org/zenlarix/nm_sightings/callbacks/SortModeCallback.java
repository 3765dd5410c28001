/*
 * Callback notified with the newly chosen SortMode.
 */
package org.zenlarix.nm_sightings.callbacks;

import org.zenlarix.nm_support.menu.helper.SortMode;

public interface SortModeCallback {
    void onSortChanged(SortMode sortMode);
}
