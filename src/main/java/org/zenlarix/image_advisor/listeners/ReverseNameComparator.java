package org.zenlarix.image_advisor.listeners;

import java.util.Comparator;

import org.zenlarix.image_advisor.request_task.IdNumberPair;

class ReverseNameComparator implements Comparator
{
	final SubmissionDetailController owner;
	
	ReverseNameComparator(SubmissionDetailController owner) {
        this.owner = owner;
    }
	
	@Override
    public int compare(Object o1, Object o2) {
		return compareByName((IdNumberPair) o1, (IdNumberPair) o2);
	}
	
	/**
	 * Sorts by number in descending order. Two null numbers give 0; a null number on o1 alone gives -1; otherwise a null
	 * on o2 gives 1, before any compareTo call.
	 */
	public int compareByName(IdNumberPair o1, IdNumberPair o2) {
		return (o1.number == null) ? ((o2.number == null) ? 0 : -1) : (o2.number == null) ? 1 : o2.number.compareTo(o1.number);
	}
}
