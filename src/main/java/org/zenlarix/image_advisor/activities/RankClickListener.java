/*
 * Opens RankActivity for the member whose profile is shown. It passes the member id as the
 * "nmrank_memberid" extra and reaches the activity through the ProfileUpdateRunnable that created
 * it.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;

class RankClickListener implements View.OnClickListener {
    final ProfileUpdateRunnable outer;

    RankClickListener(ProfileUpdateRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        NMIA_BaseLeftMenuActionbarActivity._logger.info("Rank clicked!");
        Intent i = new Intent(outer.activity, RankActivity.class);
        i.putExtra("nmrank_memberid", outer.activity.memberId);
        outer.activity.startActivity(i);
    }
}
