/*
 * Runs when OK is pressed in the accept dialog. It posts an accept-vote request built from the
 * activity's submission id and the species id found for its speciesUuid in AdvisorState.
 */
package org.zenlarix.image_advisor.activities;

import android.content.DialogInterface;

import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.request_helper.request_data.PostAcceptVoteRequest;

class VoteCommentAcceptConfirmListener implements
DialogInterface.OnClickListener {
final VoteCommentAcceptClickListener parent;

VoteCommentAcceptConfirmListener(
		VoteCommentAcceptClickListener voteCommentAcceptClickListener) {
	this.parent = voteCommentAcceptClickListener;
}

@Override
public void onClick(DialogInterface dialog, int which) {
	// The uuid must resolve to a species, because GetId is called on the lookup result. The true
	// flag is passed on to sendRequest.
	PostAcceptVoteRequest request = new PostAcceptVoteRequest(
			parent.activity.submissionId, AdvisorState.findSpeciesByUuid(
					parent.activity.speciesUuid).GetId());
	parent.activity.sendRequest(request, true);
}
}
