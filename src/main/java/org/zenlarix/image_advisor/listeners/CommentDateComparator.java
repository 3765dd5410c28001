/*
 * Orders comments newest first by created date, for sorting a submission's comment list before it
 * is displayed.
 */
package org.zenlarix.image_advisor.listeners;

import java.util.Comparator;

import org.zenlarix.image_advisor.model.Comment;

class CommentDateComparator implements Comparator {

	final SubmissionDetailBinder binder;
	
	CommentDateComparator(SubmissionDetailBinder binder) {
		this.binder = binder;
	}

@Override
	public int compare(Object arg0, Object arg1) {
		Comment com1 = (Comment)arg0;
		Comment com2 = (Comment)arg1;
		return compareByDate(com1, com2); 
}
	
	public int compareByDate(Comment com1, Comment com2){
		// Comparing the second date against the first reverses the natural order, so a later date
		// sorts earlier.
		return com2.getCreatedDate().compareTo(com1.getCreatedDate());
	}
}
