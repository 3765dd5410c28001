/*
 * On click, opens NMDetailActivity from the profile screen with an intent that carries no extras.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_login.activities.NMDetailActivity;

class ProfileDetailClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileDetailClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, NMDetailActivity.class);
        activity.startActivity(i);
    }
}
