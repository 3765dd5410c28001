/*
 * Validates the text typed into the owner's comment field, then either sends it as a comment
 * request for the owner's submission or shows an error dialog.
 */
package org.zenlarix.image_advisor.listeners;

import android.view.View;

import org.zenlarix.ColorResources;
import org.zenlarix.image_advisor.request_helper.request_data.CommentRequest;

class CommentSubmitListener implements View.OnClickListener {
	final SubmissionDetailController owner;
	
	CommentSubmitListener(SubmissionDetailController owner) {
        this.owner = owner;
    }
	
	@Override
	public void onClick(View v) {
		String text = owner.commentEdit.getText().toString();
		// Only spaces are stripped before the emptiness check, so input made only of spaces (for
		// example "   ") is rejected, while tabs or newlines still count as text and are sent.
		if (text != null && !text.replace(" ", "").equals("")) {
			CommentRequest commentData = new CommentRequest(owner.submission.getSubmissionId(), text);
			owner.activity.sendRequest(commentData, true);
		} else {
			owner.activity.showAlertDialog("Error", "You can't submit an empty comment.", "OK", ColorResources.red);
		}
	}
}
