/*
 * Opens the submission list filtered to the shown profile's member by putting the member id in the
 * "nmia_only_from_member_id" extra. ProfileUpdateRunnable attaches it to the requests row.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.view.View;

class SightingsListClickListener implements View.OnClickListener {
    final ProfileUpdateRunnable outer;

    SightingsListClickListener(ProfileUpdateRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(outer.activity, SubmissionListRefreshActivity.class);
        i.putExtra("nmia_only_from_member_id", outer.activity.memberId);
        outer.activity.startActivity(i);
    }
}
