package org.zenlarix.nm_login.activities;

import java.util.Comparator;

import org.zenlarix.nm_login.data.NMNotification;

/**
 * Orders notifications newest first by creation time; getCreated must not be null.
 */
class NotificationDateComparator implements Comparator {

    final NotificationsLoadRunnable parent;

    NotificationDateComparator(NotificationsLoadRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        NMNotification n1 = (NMNotification)lhs;
        NMNotification n2 = (NMNotification)rhs;

        return compareByTime(n1, n2);
    }


    /**
     * Swapping the arguments reverses the natural order, e.g. a later date compares as smaller and
     * sorts first.
     */
    public int compareByTime(NMNotification lhs, NMNotification rhs) {

        // we are comparing them the other way around in order to have the latest items on top of the list

        return rhs.getCreated().compareTo(lhs.getCreated());
    }
}
