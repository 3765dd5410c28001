/*
 * A single shared broadcaster that holds the selected item for next-item navigation.
 * publishSelectedItem stores the value before notifying subscribers, so they read the new value
 * from getSelectedItem; setSelectedItem stores it without notifying anyone.
 */
package org.zenlarix.detail.selection;

import org.zenlarix.nm_support.events.Broadcaster;

public class NextNavigator extends Broadcaster{

    /**
     * Created once, when the class loads.
     */
    private static NextNavigator instance = new NextNavigator();

    public static NextNavigator getInstance() { return instance; }

    private NextNavigator() {
    }

    private int selectedItem;

    @Override
    public void notifySubscribers() {
        super.notifySubscribers();
    }

    public void publishSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        _logger.trace("Publish " + this.selectedItem);
        notifySubscribers();
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        _logger.trace("Set NextItemClicked " + this.selectedItem);
    }

    public int getSelectedItem() {
        return selectedItem;
    }
}
