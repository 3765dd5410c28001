/*
 * Fills the expert profile screen with the profile's name, biography and photo. A photo URL that
 * cannot be parsed falls back to the placeholder drawable.
 */
package org.zenlarix.image_advisor.activities;

import java.net.MalformedURLException;
import java.net.URL;

import org.zenlarix.image_advisor.model.ExpertProfile;

class ExpertProfileRunnable implements Runnable {
    final ExpertProfileActivity activity;
    final ExpertProfile profile;

    ExpertProfileRunnable(ExpertProfileActivity activity, ExpertProfile profile) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public void run() {
        activity.nameText.setText(profile.getMemberName());
        activity.biographyText.setText(profile.getMemberDescription());
        try {
            // new URL throws MalformedURLException for a string it cannot parse, which leads to
            // the placeholder below.
            activity.thumbnail.loadUrl(new URL(profile.getMemberPhotoUrl()), false);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            activity.thumbnail.setImageDrawable(activity.getResources().getDrawable(org.zenlarix.DrawableIds.photo_placeholder));
        }
    }
}
