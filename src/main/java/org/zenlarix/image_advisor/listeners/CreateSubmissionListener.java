/*
 * Starts the submission-creation screen from the start screen's activity on each click, adding no
 * extras to the intent.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.CreateSubmissionActivity;

class CreateSubmissionListener implements View.OnClickListener
{
	final StartScreen owner;
	
	CreateSubmissionListener(StartScreen owner) {
        this.owner = owner;
    }
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, CreateSubmissionActivity.class);
        owner.activity.startActivity(intent);
	}
}
