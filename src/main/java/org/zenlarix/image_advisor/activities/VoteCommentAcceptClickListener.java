/*
 * Asks for confirmation before accepting a vote. It builds an alert titled with the accept-vote
 * string followed by a question mark, with the hint string as its message. Only the OK button
 * continues, through VoteCommentAcceptConfirmListener; cancel just closes the dialog.
 */
package org.zenlarix.image_advisor.activities;

import android.app.AlertDialog;
import android.view.View;

import org.zenlarix.StringResourceIds;

class VoteCommentAcceptClickListener implements View.OnClickListener {
final VoteCommentListActivity activity;

VoteCommentAcceptClickListener(VoteCommentListActivity activity) {
this.activity = activity;
}

@Override
public void onClick(View v) {
AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
builder.setTitle(this.activity.getResources().getString(
	StringResourceIds.nmia_accept_vote)
	+ "?");
builder.setMessage(this.activity.getResources().getString(
	StringResourceIds.nmia_accepte_vote_hint));
builder.setPositiveButton(this.activity.getResources().getString(
	android.R.string.ok), new VoteCommentAcceptConfirmListener(
	this));
builder.setNegativeButton(this.activity.getResources().getString(
	android.R.string.cancel), null);
builder.show();
}
}
