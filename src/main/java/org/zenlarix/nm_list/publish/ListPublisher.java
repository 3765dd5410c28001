/*
 * Holds the most recently published entry list in one shared instance and notifies Broadcaster
 * subscribers whenever setItems replaces it; the overrides only forward to Broadcaster.
 */
package org.zenlarix.nm_list.publish;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.zenlarix.nm_support.events.Broadcaster;

public class ListPublisher extends Broadcaster {

    private static Logger _logger = LogManager.getLogger(ListPublisher.class);

    private static ListPublisher instance = new ListPublisher();
    public static ListPublisher getInstance() {
        return instance;
    }
    private ListPublisher(){}

    private ArrayList items = new ArrayList();

    @Override
    public void notifySubscribers() { super.notifySubscribers(); }
    @Override
    public void subscribe(Runnable callback) { super.subscribe(callback); }
    @Override
    public void subscribeOnMain(Runnable callback){super.subscribeOnMain(callback);}

    /**
     * Stores the reference, not a copy, so later changes to the passed list show through getItems.
     * Subscribers are notified after the new list is stored, so callbacks that read getItems see
     * it.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        _logger.trace("Publish count " + items.size());
        notifySubscribers();
    }

    public ArrayList getItems() {
        return items;
    }
}
