/*
 * Opens the profile screen for the member who cast the tapped vote. The position is looked up in
 * the comment adapter given at construction, which must be the adapter backing this list,
 * otherwise rows and votes would not line up. The member id is sent as nmia_member_id.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.zenlarix.image_advisor.adapters.CommentAdapter;
import org.zenlarix.image_advisor.model.Vote;

class VoteCommentProfileClickListener implements AdapterView.OnItemClickListener {
final VoteCommentListActivity activity;
final CommentAdapter adapter;

VoteCommentProfileClickListener(
		VoteCommentListActivity voteCommentListActivity,
		CommentAdapter voteListAdapter) {
	this.activity = voteCommentListActivity;
	this.adapter = voteListAdapter;
}

@Override
public void onItemClick(AdapterView adapterView, View view, int position,
		long l) {
	Vote vote = this.adapter.getItem(position);
	Intent intent = new Intent(this.activity, ProfileActivity.class);
	intent.putExtra("nmia_member_id",
			vote.getMemberId());
	this.activity.startActivity(intent);
}
}
