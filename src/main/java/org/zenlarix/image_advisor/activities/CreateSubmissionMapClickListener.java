/*
 * Opens the map screen with the form's current submission encoded into the intent and tagged as
 * coming from the create screen, then closes the form.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.model.Submission;

class CreateSubmissionMapClickListener implements View.OnClickListener {
final CreateSubmissionActivity activity;

CreateSubmissionMapClickListener(CreateSubmissionActivity createSpeciesActivity) {
this.activity = createSpeciesActivity;
}

@Override
public void onClick(View view) {
Intent intent = new Intent(this.activity, NMIA_MapViewActivity.class);
Submission submission = this.activity.buildSubmission();
// When buildSubmission returns null, no map is opened and the form stays open.
if (submission != null) {
	submission.encodeToIntent(intent);
	intent.putExtra("nmia_map_came_from", "create");
	this.activity.startActivity(intent);
	this.activity.finish();
}
}
}
