package org.zenlarix.nm_sightings.activities;

import android.graphics.Bitmap;
import android.view.View;

/**
 * UI-thread follow-up to SaveRotatedPhotoRunnable that ends the loading state and shows the image.
 */
class ApplyRotatedPhotoRunnable implements Runnable {

    final SaveRotatedPhotoRunnable saver;
    ApplyRotatedPhotoRunnable(SaveRotatedPhotoRunnable saver) {
        this.saver = saver;
    }

    @Override
    public void run() {
        saver.activity.photoLoaded = true;

        saver.activity.findViewById(org.zenlarix.ViewIds.nmsightings_create_photo_loading).setVisibility(View.GONE);

        saver.activity.photoView.setAlpha(1.0f);

        saver.activity.invalidateOptionsMenu();

        // Any exception here is discarded without logging.
        try {
            // The sighting's own image wins over the freshly saved photo.
            if (saver.activity.sighting != null && saver.activity.sighting.hasImage()) {
                Bitmap bmp = saver.activity.decodeImage(saver.activity.sighting.getImage().getData(), saver.activity);
                NMSightings_CreateActivity._logger.C("BMP: sighting.GetImage()" + bmp.getWidth() + "/" + bmp.getHeight() + " - ");
                saver.activity.photoView.setImageBitmap(bmp);

            } else if (saver.activity.photo != null) {
                Bitmap bmp = saver.activity.decodeImage(saver.activity.photo.getData(), saver.activity);
                NMSightings_CreateActivity._logger.C("BMP: _photo " + bmp.getWidth() + "/" + bmp.getHeight() + " - ");
                saver.activity.photoView.setImageBitmap(bmp);
                if (saver.activity.sighting != null) {
                    saver.activity.sighting.setImage(saver.activity.photo);
                }
            } else {
                NMSightings_CreateActivity._logger.C("no photo!");
            }
        } catch (Exception ex) {
        }
    }
}
