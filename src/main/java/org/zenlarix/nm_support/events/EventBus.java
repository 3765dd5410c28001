/*
 * Process-wide singleton Broadcaster that stores the latest published int and flag, raises a
 * pending marker and notifies all subscribers; the marker stays up until a caller clears it.
 */
package org.zenlarix.nm_support.events;

public class EventBus extends Broadcaster {

    private static EventBus instance = new EventBus();
    private boolean pending = false;

    public static EventBus getInstance() {
        return instance;
    }

    private int publishedValue;
    private boolean publishedFlag;

    private EventBus() {
        super ();
    }

    @Override
    public void notifySubscribers() {
        super.notifySubscribers ();
    }

    public void publish(int value, boolean flag) {
        publishedValue = value;
        publishedFlag = flag;
        _logger.trace ("Publish " + publishedValue);
        // Raised before notifying, so direct subscribers running inside this call already see it
        // as true.
        pending = true;
        notifySubscribers ();
    }

    public boolean isPending () {
        return pending;
    }

    public void clearPending () {
        pending = false;
    }
}
