/*
 * Sorts vote-count pairs by count, largest first, with pairs whose count is null placed after all
 * others.
 */
package org.zenlarix.image_advisor.listeners;

import java.util.Comparator;

import org.zenlarix.image_advisor.request_task.IdNumberPair;

class VoteCountComparator implements Comparator {

	final SubmissionDetailBinder binder;
	
	VoteCountComparator(SubmissionDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public int compare(Object o1, Object o2) {
		IdNumberPair id1 = (IdNumberPair)o1;
		IdNumberPair id2 = (IdNumberPair)o2;
		return compareByVoteCount(id1, id2);
}
	
	public int compareByVoteCount(IdNumberPair id1, IdNumberPair id2){
		if(id1.number == null){
			return id2.number == null ? 0 : +1;
		}
		if(id2.number == null){
			return -1;
		}
		// The reversed comparison gives descending order; for counts 5, null and 2 the result is
		// 5, 2, null.
		return id2.number.compareTo(id1.number);
	}
}
