/*
 * Bakes the EXIF rotation of the pending image into the file itself, then posts
 * ApplyRotatedPhotoRunnable to the UI thread. For a positive rotation it decodes the file, rotates
 * the bitmap and overwrites the same path as PNG; otherwise the file stays as it is. saveEnabled
 * becomes true on every path, including both failure branches, so saving is re-enabled whether or
 * not the rotation worked.
 */
package org.zenlarix.nm_sightings.activities;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

class SaveRotatedPhotoRunnable implements Runnable {

    final NMSightings_CreateActivity activity;
    SaveRotatedPhotoRunnable(NMSightings_CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            File photo = new File(activity.pendingImagePath);
            int exifRotate = activity.getExifRotation(activity,activity.imageUri, activity.pendingImagePath);
            if (exifRotate > 0) {
                Bitmap photoShown = activity.decodeBitmapFile(activity.pendingImagePath);


                Matrix matrix = new Matrix();
                matrix.postRotate(exifRotate);
                // With the filter flag set, the rotated bitmap takes the size that follows from
                // the matrix; for example, a 4000x3000 image rotated by 90 becomes 3000x4000.
                photoShown = Bitmap.createBitmap(photoShown, 0, 0, photoShown.getWidth(), photoShown.getHeight(), matrix, true);

                FileOutputStream stream = new FileOutputStream(photo);
                photoShown.compress(Bitmap.CompressFormat.PNG, 85, stream);
                stream.flush();
                stream.close();
                activity.saveEnabled = true;

                NMSightings_CreateActivity._logger.info("Save file rotated! " + exifRotate);
            }
            else
                activity.saveEnabled = true;
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
            NMSightings_CreateActivity._logger.error("Failed saving file rotated! " + ex.toString());
            activity.saveEnabled = true;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            NMSightings_CreateActivity._logger.error("Failed saving file rotated! " + ex.toString());
            activity.saveEnabled = true;
        }

        activity.runOnUiThread(new ApplyRotatedPhotoRunnable(this));
    }
}
