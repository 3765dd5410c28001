/*
 * Click handler that inverts the activity's publish checkbox when the view it is attached to is
 * tapped, then rebuilds the options menu.
 */
package org.zenlarix.nm_sightings.activities;

import android.view.View;

class ToggleCheckedClickListener implements View.OnClickListener {
    final NMSightings_CreateActivity activity;

    ToggleCheckedClickListener(NMSightings_CreateActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.publishCheckBox.isChecked()) {
            activity.publishCheckBox.setChecked(false);
        } else {
            activity.publishCheckBox.setChecked(true);
        }

        activity.invalidateOptionsMenu();
    }
}
