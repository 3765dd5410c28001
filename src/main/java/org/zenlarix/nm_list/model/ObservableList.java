/*
 * Wraps a raw ArrayList so that replacing an element notifies a DataChangeListener. size and get
 * only read, and set is the only call that reports a change.
 */
package org.zenlarix.nm_list.model;

import java.util.ArrayList;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_list.listener.DataChangeListener;

public class ObservableList {
    private static Logger _logger = LogManager.getLogger(ObservableList.class);

    private final ArrayList items;

    private DataChangeListener listener;

    private void notifyListeners() {
        // A missing listener is not fatal: the element is still replaced and only an error is
        // logged.
        if (listener != null) {
            listener.onDataChanged();
        } else {
            _logger.error("Nobody is listening to list changes, make sure this is ok");
        }
    }

    public ObservableList(ArrayList items, DataChangeListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }


    public void set(int index, Object item) {
        items.set(index, item);
        notifyListeners();
    }


}
