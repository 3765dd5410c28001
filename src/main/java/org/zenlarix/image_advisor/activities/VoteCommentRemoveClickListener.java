/*
 * Asks for confirmation before removing an accepted vote. The alert is titled with the remove
 * string plus a question mark and has no message. OK continues through
 * VoteCommentRemoveConfirmListener, and cancel only dismisses the dialog.
 */
package org.zenlarix.image_advisor.activities;

import android.app.AlertDialog;
import android.view.View;

import org.zenlarix.StringResourceIds;

class VoteCommentRemoveClickListener implements View.OnClickListener {
final VoteCommentListActivity activity;

VoteCommentRemoveClickListener(VoteCommentListActivity activity) {
	this.activity = activity;
}

@Override
public void onClick(View v) {
	AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
	builder.setTitle(this.activity.getResources().getString(
			StringResourceIds.nmia_oneoption_remove)
			+ "?");
	builder.setPositiveButton(this.activity.getResources().getString(
			android.R.string.ok), new VoteCommentRemoveConfirmListener(
			this));
	builder.setNegativeButton(this.activity.getResources().getString(
			android.R.string.cancel), null);
	builder.show();
}
}
