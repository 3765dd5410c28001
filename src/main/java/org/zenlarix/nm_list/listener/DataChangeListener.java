/*
 * Callback that ObservableList invokes after each element replacement.
 */
package org.zenlarix.nm_list.listener;

public interface DataChangeListener {
    void onDataChanged();
}
