/*
 * Callback with the chosen filter and sort options for the submission list, using option types
 * declared in SubmissionListActivity.
 */
package org.zenlarix.image_advisor.listeners2;

import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Filter;
import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Sort;

public interface ListOptionsListener {
	/*
	 * Fired when the list options are changed 
	 */
	public void onListOptionsChanged(ListOption_Filter filterBy, ListOption_Sort sortBy);
}
