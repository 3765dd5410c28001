/*
 * Finishes photo loading for the create activity reached through the PhotoSetter. It enables
 * saving, hides the loading indicator, restores the photo view's full opacity and refreshes the
 * options menu, then decodes and shows the picture. It follows the same sequence as
 * ApplyRotatedPhotoRunnable, but adds debug logging and logs any exception.
 */
package org.zenlarix.nm_sightings.activities;

import android.graphics.Bitmap;
import android.view.View;

class ShowPhotoRunnable implements Runnable {

    final PhotoSetter setter;

    ShowPhotoRunnable(PhotoSetter setter) {
        this.setter = setter;
    }

    @Override
    public void run() {
        setter.activity.saveEnabled = true;

        setter.activity.findViewById(org.zenlarix.ViewIds.nmsightings_create_photo_loading).setVisibility(View.GONE);

        setter.activity.photoView.setAlpha(1.0f);

        setter.activity.invalidateOptionsMenu();

        try {
            // The sighting's own bitmap takes precedence. The activity's photo is only a fallback
            // and, once shown, is stored on the sighting so that a later run uses the first
            // branch.
            if (setter.activity.sighting != null && setter.activity.sighting.hasBitmap()) {
                NMSightings_CreateActivity._logger.debug("After SetPhoto now show image currSigh.GetImage");
                Bitmap bmp = setter.activity.decodeBitmapFile(setter.activity.sighting.getBitmap().getPath());
                NMSightings_CreateActivity._logger.info("BMP: sighting.GetImage()" + bmp.getWidth() + "/" + bmp.getHeight() + " - ");
                setter.activity.photoView.setImageBitmap(bmp);

            } else if (setter.activity.photo != null) {
                NMSightings_CreateActivity._logger.debug("After SetPhoto now show image _photo");
                Bitmap bmp = setter.activity.decodeBitmapFile(setter.activity.photo.getPath());
                NMSightings_CreateActivity._logger.info("BMP: _photo " + bmp.getWidth() + "/" + bmp.getHeight() + " - ");
                setter.activity.photoView.setImageBitmap(bmp);
                if (setter.activity.sighting != null) {
                    setter.activity.sighting.setBitmap(setter.activity.photo);
                }
            } else {
                NMSightings_CreateActivity._logger.info("no photo!");
            }
        } catch (Exception ex) {
            NMSightings_CreateActivity._logger.info("E " + ex.toString());
        }
    }
}
