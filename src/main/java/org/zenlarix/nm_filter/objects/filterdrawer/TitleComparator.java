/*
 * Orders filter items by title with String.compareTo, which is case-sensitive, so "Zeta" sorts
 * before "alpha"; a null title throws.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import java.util.Comparator;

class TitleComparator implements Comparator {

    final FilterTreeNode owner;

    TitleComparator(FilterTreeNode treeNode) {
        owner = treeNode;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareTitle((FilterItem) o1, (FilterItem) o2);
    }

    public int compareTitle(FilterItem first, FilterItem second) {
        return first.GetTitle().compareTo(second.GetTitle());
    }
}
