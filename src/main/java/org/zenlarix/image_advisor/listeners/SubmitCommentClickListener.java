/*
 * Sends the typed comment for the binder's submission as a request through the activity, or shows
 * an error dialog when the text is blank.
 */
package org.zenlarix.image_advisor.listeners;

import android.view.View;

import org.zenlarix.ColorResources;
import org.zenlarix.image_advisor.request_helper.request_data.CommentRequest;

class SubmitCommentClickListener implements View.OnClickListener {

	final SubmissionDetailBinder binder;
	
	SubmitCommentClickListener(SubmissionDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View view) {
		String text = binder.commentEdit.getText().toString() ;
		// Only spaces are removed before the check, so text made of spaces alone counts as empty.
		if(text == null || text.replace(" ", "").equals("")){
			binder.activity.showAlertDialog("Error", "You can't submit an empty comment.", "OK", ColorResources.red);
		}else{
			CommentRequest request = new CommentRequest(binder.submission.getSubmissionId(), text);
			binder.activity.sendRequest(request, true);
		}
	}
}
