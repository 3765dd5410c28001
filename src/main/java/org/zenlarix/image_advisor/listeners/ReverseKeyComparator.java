/*
 * Orders comments newest first by comparing their creation dates in reverse.
 */
package org.zenlarix.image_advisor.listeners;

import java.util.Comparator;

import org.zenlarix.image_advisor.model.Comment;

class ReverseKeyComparator implements Comparator
{
	final SubmissionDetailController owner;
	
	ReverseKeyComparator(SubmissionDetailController owner) {
        this.owner = owner;
    }
	
	@Override
    public int compare(Object o1, Object o2) {
		// Raw Comparator: every element must be a Comment, or the cast throws ClassCastException.
		return compareByKey((Comment) o1, (Comment) o2);
	}
	
	public int compareByKey(Comment o1, Comment o2) {
		// Swapping the operands reverses the natural date order, so a later date sorts before an
		// earlier one.
		return o2.getCreatedDate().compareTo(o1.getCreatedDate());
	}
}
