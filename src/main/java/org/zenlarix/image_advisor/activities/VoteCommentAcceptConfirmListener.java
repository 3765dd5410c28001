package org.zenlarix.image_advisor.activities;

import android.content.DialogInterface;

import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.request_helper.request_data.AcceptVoteCommentRequest;

class VoteCommentAcceptConfirmListener implements
DialogInterface.OnClickListener {
final VoteCommentAcceptClickListener parent;

VoteCommentAcceptConfirmListener(
		VoteCommentAcceptClickListener voteCommentAcceptClickListener) {
	this.parent = voteCommentAcceptClickListener;
}

@Override
public void onClick(DialogInterface dialog, int which) {
	// Needs a species matching speciesUuid, or GetId() throws.
	AcceptVoteCommentRequest request = new AcceptVoteCommentRequest(
			parent.activity.submissionId, AdvisorState.findSpecies(
					parent.activity.speciesUuid).GetId());
	parent.activity.sendRequest(request, true);
}
}
