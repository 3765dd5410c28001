/*
 * Runs after SaveRotatedPhotoRunnable has handled the pending image. It re-enables saving, hides
 * the loading indicator, restores the photo view to full opacity and then shows the photo. The
 * picture comes from the sighting's stored bitmap if it has one; otherwise it comes from the
 * activity's photo file, which is then attached to the sighting.
 */
package org.zenlarix.nm_sightings.activities;

import android.graphics.Bitmap;
import android.view.View;

class ApplyRotatedPhotoRunnable implements Runnable {

    final SaveRotatedPhotoRunnable saver;
    ApplyRotatedPhotoRunnable(SaveRotatedPhotoRunnable saver) {
        this.saver = saver;
    }

    @Override
    public void run() {
        saver.activity.saveEnabled = true;

        saver.activity.findViewById(org.zenlarix.ViewIds.nmsightings_create_photo_loading).setVisibility(View.GONE);

        saver.activity.photoView.setAlpha(1.0f);

        // Rebuilds the options menu so that it reflects saveEnabled now being true.
        saver.activity.invalidateOptionsMenu();

        try {
            if (saver.activity.sighting != null && saver.activity.sighting.hasBitmap()) {
                Bitmap bmp = saver.activity.decodeBitmapFile(saver.activity.sighting.getBitmap().getPath());
                NMSightings_CreateActivity._logger.info("BMP: sighting.GetImage()" + bmp.getWidth() + "/" + bmp.getHeight() + " - ");
                saver.activity.photoView.setImageBitmap(bmp);

            } else if (saver.activity.photo != null) {
                Bitmap bmp = saver.activity.decodeBitmapFile(saver.activity.photo.getPath());
                NMSightings_CreateActivity._logger.info("BMP: _photo " + bmp.getWidth() + "/" + bmp.getHeight() + " - ");
                saver.activity.photoView.setImageBitmap(bmp);
                if (saver.activity.sighting != null) {
                    // Storing the photo on the sighting means a later run shows it through the
                    // first branch.
                    saver.activity.sighting.setBitmap(saver.activity.photo);
                }
            } else {
                NMSightings_CreateActivity._logger.info("no photo!");
            }
        } catch (Exception ex) {
        }
    }
}
