/*
 * Row click handler that opens VoteCommentListActivity for the adapter's submission, passing the
 * submission id and the row species' UUID as a string.
 */
package org.zenlarix.image_advisor.adapters;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.VoteCommentListActivity;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class VoteCommentClickListener implements View.OnClickListener {
  final VoteItemAdapter adapter;
  final JsonSpecies species;

  /**
   * Keeps the adapter so its activity and submission are read at click time rather than copied at
   * construction.
   */
  VoteCommentClickListener(VoteItemAdapter adapter,JsonSpecies species) {
    this.adapter = adapter;
    this.species = species;
  }

  @Override
  public void onClick(View v) {

    Intent intent = new Intent(adapter.activity, VoteCommentListActivity.class);
    intent.putExtra("nmia_submission_id", adapter.submission.getSubmissionId());
    intent.putExtra("nmia_selectedspecies_uuid",species.getUuid().toString());
    // Show comments on this vote.
    adapter.activity.startActivity(intent);
  }

}
