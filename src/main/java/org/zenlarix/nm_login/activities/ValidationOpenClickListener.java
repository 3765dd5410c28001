/*
 * Click listener on the home screen that opens NMValidationActivity and forwards, as intent
 * extras, which flow led to the home screen.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.view.View;

class ValidationOpenClickListener implements View.OnClickListener {
    final NMHomeActivity activity;

    ValidationOpenClickListener(NMHomeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NMValidationActivity.class);
		// Each boolean flag is added only when true, so the receiver finds no key at all for
		// false.
		if (activity.cameFromSighting) {
			intent.putExtra("nmlogin_came_from_create_sighting", true);
		}
		if (activity.cameFromSightingSubmission) {
			intent.putExtra("nmlogin_came_from_create_submission_from_sighting", true);
		}
		if (activity.cameFromSightingLike) {
			intent.putExtra("nmlogin_came_from_sighting_like", true);
		}
		// The quiz score and the quiz activity's class name are each added only when non-null; the
		// class is passed by name, not as a Class object.
		if (activity.quizScore != null) {
			intent.putExtra("nmlogin_came_from_submit_quiz_score", activity.quizScore);
		}
		if (activity.quizActivityClass != null) {
			intent.putExtra("nmlogin_came_from_submit_quiz_score_activity", activity.quizActivityClass.getName());			
		}
		activity.startActivitySafely(intent);		
	}

}
