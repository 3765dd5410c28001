/*
 * Orders filter items by ascending orderId of their records by returning the difference; 3 against
 * 5 gives -2, so 3 comes first.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import java.util.Comparator;

class OrderIdComparator implements Comparator {

    final FilterTreeNode owner;

    OrderIdComparator(FilterTreeNode treeNode) {
        owner = treeNode;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareOrderId((FilterItem) o1, (FilterItem) o2);
    }

    public int compareOrderId(FilterItem first, FilterItem second) {
        return first.getFilter().orderId - second.getFilter().orderId;
    }
}
