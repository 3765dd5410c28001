/*
 * Click handler that opens the photo choice dialog only when the photo view is almost fully
 * opaque.
 */
package org.zenlarix.nm_sightings.activities;

import android.view.View;

import org.zenlarix.image_advisor.dialog.PhotoChoiceDialog;

class ShowPhotoDialogClickListener implements View.OnClickListener {

    final NMSightings_CreateActivity activity;
    ShowPhotoDialogClickListener(NMSightings_CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // ShowPhotoRunnable and ApplyRotatedPhotoRunnable restore alpha to 1.0, which passes this
        // check; at an alpha of 0.5, for example, the tap is ignored.
        if(activity.photoView.getAlpha() >= 0.9f)

            PhotoChoiceDialog.newInstance().show(activity.getSupportFragmentManager(), "dialog_photo");
    }
}
