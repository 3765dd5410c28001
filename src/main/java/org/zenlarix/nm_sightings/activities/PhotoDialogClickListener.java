package org.zenlarix.nm_sightings.activities;

import android.view.View;

import org.zenlarix.image_advisor.dialogs.PhotoDialogFragment;

/**
 * Opens the photo dialog on every click, without checking load state.
 */
class PhotoDialogClickListener implements View.OnClickListener {

    final NMSightings_CreateActivity activity;
    PhotoDialogClickListener(NMSightings_CreateActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onClick(View v) {

            PhotoDialogFragment.getPhotoDialog().show(activity.getSupportFragmentManager(), "dialog_photo");
        }
    }
