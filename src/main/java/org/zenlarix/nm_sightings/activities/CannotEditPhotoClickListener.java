/*
 * Click handler that only shows a long toast with the activity's cannot-edit-photo string and
 * changes no state.
 */
package org.zenlarix.nm_sightings.activities;

import android.view.View;
import android.widget.Toast;

class CannotEditPhotoClickListener implements View.OnClickListener {

    final NMSightings_CreateActivity activity;
    CannotEditPhotoClickListener(NMSightings_CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, activity.getResources().getString(org.zenlarix.StringResourceIds.nmsightings_cannot_edit_photo), Toast.LENGTH_LONG).show();
    }
}
