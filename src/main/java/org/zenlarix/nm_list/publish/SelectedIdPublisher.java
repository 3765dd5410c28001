/*
 * Keeps the currently selected entry id in one shared instance, starting at -1 before any id is
 * set.
 */
package org.zenlarix.nm_list.publish;

import org.zenlarix.nm_support.events.Broadcaster;

public class SelectedIdPublisher  extends Broadcaster {

    private static SelectedIdPublisher instance = new SelectedIdPublisher();
    public static SelectedIdPublisher getInstance() {
        return instance;
    }

    private SelectedIdPublisher(){}

    private int selectedId = -1;

    @Override
    public void subscribe(Runnable callback) { super.subscribe(callback); }

    /**
     * Overridden to do nothing, and setSelectedId does not call it, so storing an id notifies no
     * subscriber.
     */
    @Override
    public void notifySubscribers() { }

    public void setSelectedId(int id) {
        this.selectedId = id;
        _logger.trace("Publish " + selectedId);
    }

    public int getSelectedId() {
        return selectedId;
    }
}
