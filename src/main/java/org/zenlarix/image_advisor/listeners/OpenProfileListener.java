/*
 * Opens the profile screen for the logged-in user from the start screen, passing the user id held
 * in the advisor state.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.ProfileActivity;
import org.zenlarix.image_advisor.request_task.AdvisorState;

class OpenProfileListener implements View.OnClickListener
{
	final StartScreen owner;
	
	OpenProfileListener(StartScreen owner ) {
        this.owner = owner;
    }
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, ProfileActivity.class);
        // The id comes from the stored login state rather than from any submission, so this always
        // targets the current user's own profile.
        intent.putExtra("nmia_member_id", AdvisorState.getUserId(owner.activity));
        owner.activity.startActivity(intent);
	}

}
