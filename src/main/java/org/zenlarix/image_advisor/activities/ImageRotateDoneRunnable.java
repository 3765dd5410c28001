/*
 * Runs on the UI thread after a background rotation ends. It re-enables submitting, hides the
 * progress spinner of the selected slot, restores full opacity on all four image buttons and gives
 * the submit button the theme's button text color before enabling it.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;

class ImageRotateDoneRunnable implements Runnable {
    final ImageRotateRunnable outer;

    ImageRotateDoneRunnable(ImageRotateRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.submitEnabled = true;
        // The slot is read from the shared static selection at the moment this runs, so the
        // spinner hidden is whichever slot is selected then.
        switch(CreateSubmissionActivity.selectedPhoto){
            case TOP:
                outer.activity.findViewById(org.zenlarix.ViewIds.nmia_createsubmission_top_progress).setVisibility(View.GONE);
                break;
            case BOTTOM:
                outer.activity.findViewById(org.zenlarix.ViewIds.nmia_createsubmission_bottom_progress).setVisibility(View.GONE);
                break;
            case LEFT:
                outer.activity.findViewById(org.zenlarix.ViewIds.nmia_createsubmission_left_progress).setVisibility(View.GONE);
                break;
            case RIGHT:
                outer.activity.findViewById(org.zenlarix.ViewIds.nmia_createsubmission_right_progress).setVisibility(View.GONE);
                break;
        }
        // All four buttons are reset whichever slot was processed.
        outer.activity.topImageButton.setAlpha(1.0f);
        outer.activity.bottomImageButton.setAlpha(1.0f);
        outer.activity.leftImageButton.setAlpha(1.0f);
        outer.activity.rightImageButton.setAlpha(1.0f);
        outer.activity.submitButton.setTextColor(outer.activity.getResources().getColor(org.zenlarix.base.ThemeManager.getInstance().getConfig().getButtonTextColor()));
        outer.activity.submitButton.setEnabled(true);
    }
}
