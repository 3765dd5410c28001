/*
 * Raw Comparator for the vote overview. It casts both arguments to IdNumberPair and delegates to
 * compareItems, so any other element type throws a ClassCastException.
 */
package org.zenlarix.image_advisor.activities;

import java.util.Comparator;

import org.zenlarix.image_advisor.request_task.IdNumberPair;

class VoteOverviewComparator implements Comparator {
	final VoteOverviewListActivity activity;

	VoteOverviewComparator(VoteOverviewListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object object, Object object1) {
		return compareItems((IdNumberPair) object, (IdNumberPair) object1);
	}

	// Sorts by number in descending order; entries without a number come first.
	public int compareItems(IdNumberPair idNumberPair,
			IdNumberPair idNumberPair1) {
		if (idNumberPair.number == null) {
			// Two entries without a number compare as equal, and one without a number sorts before
			// one that has a number.
			return idNumberPair1.number == null ? 0 : -1;
		} else if (idNumberPair1.number == null) {
			return 1;
		} else {
			// Arguments are swapped to get descending order: comparing 5 with 3 evaluates
			// 3.compareTo(5), which is negative, so 5 sorts first.
			return idNumberPair1.number.compareTo(idNumberPair.number);
		}
	}
}
