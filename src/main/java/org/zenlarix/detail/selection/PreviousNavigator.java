/*
 * A single shared broadcaster for the previous-item selection, built the same way as the next-item
 * one. The value is stored before subscribers are notified, so getSelectedItem already returns it
 * inside their callbacks.
 */
package org.zenlarix.detail.selection;

import org.zenlarix.nm_support.events.Broadcaster;

public class PreviousNavigator extends Broadcaster{

    private static PreviousNavigator instance = new PreviousNavigator();

    public static PreviousNavigator getInstance() { return instance; }

    private PreviousNavigator() {
    }

    private int selectedItem;

    @Override
    public void notifySubscribers() {
        super.notifySubscribers();
    }

    public void publishSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        _logger.trace("Publish PrevItemClicked " + this.selectedItem);
        notifySubscribers();
    }

    /**
     * Stores the value without notifying anyone; the next call to getSelectedItem returns it.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        _logger.trace("Set PrevItemClicked " + this.selectedItem);
    }

    public int getSelectedItem() {
        return selectedItem;
    }
}
