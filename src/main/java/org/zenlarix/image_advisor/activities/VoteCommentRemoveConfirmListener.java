/*
 * Runs when OK is pressed in the removal dialog. It sends a delete-accepted-vote request built
 * from the activity's submission id and the id of the species that speciesUuid maps to in
 * AdvisorState. The uuid must resolve, since GetId is called on the lookup result.
 */
package org.zenlarix.image_advisor.activities;

import android.content.DialogInterface;

import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.request_helper.request_data.DeleteAcceptedVoteRequest;

class VoteCommentRemoveConfirmListener implements
DialogInterface.OnClickListener {
final VoteCommentRemoveClickListener parent;

VoteCommentRemoveConfirmListener(
		VoteCommentRemoveClickListener voteCommentRemoveClickListener) {
	this.parent = voteCommentRemoveClickListener;
}

@Override
public void onClick(DialogInterface dialog, int which) {
	DeleteAcceptedVoteRequest request = new DeleteAcceptedVoteRequest(
			parent.activity.submissionId, AdvisorState.findSpeciesByUuid(
					parent.activity.speciesUuid).GetId());
	parent.activity.sendRequest(request, true);
}
}
