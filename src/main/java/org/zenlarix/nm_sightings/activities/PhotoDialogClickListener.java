/*
 * Click handler that always opens a new PhotoChoiceDialog through the activity's support fragment
 * manager under the tag "dialog_photo". Unlike ShowPhotoDialogClickListener, it does not check the
 * photo view's opacity.
 */
package org.zenlarix.nm_sightings.activities;

import android.view.View;

import org.zenlarix.image_advisor.dialog.PhotoChoiceDialog;

class PhotoDialogClickListener implements View.OnClickListener {

    final NMSightings_CreateActivity activity;
    PhotoDialogClickListener(NMSightings_CreateActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onClick(View v) {

            PhotoChoiceDialog.newInstance().show(activity.getSupportFragmentManager(), "dialog_photo");
        }
    }
