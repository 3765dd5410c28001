/*
 * Checked-change listener that ignores the new state and only asks the activity to rebuild its
 * options menu whenever the attached button changes.
 */
package org.zenlarix.nm_sightings.activities;

import android.widget.CompoundButton;

class OptionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final NMSightings_CreateActivity activity;

    OptionCheckedChangeListener(NMSightings_CreateActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean val) {
        activity.invalidateOptionsMenu();
    }
}
