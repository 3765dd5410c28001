/*
 * Background job that reads the EXIF rotation of a captured image and, when it is positive,
 * decodes the bitmap, rotates it and writes it back over the same file as PNG. Every outcome,
 * failures included, sets submitEnabled and then posts ImageRotateDoneRunnable to the UI thread,
 * which restores the views.
 */
package org.zenlarix.image_advisor.activities;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;

class ImageRotateRunnable implements Runnable {

    final String filePath;
    final Uri imageUri;
    final CreateSubmissionActivity activity;

    ImageRotateRunnable(CreateSubmissionActivity activity, String filePath, Uri imageUri) {
        this.activity = activity;
        this.filePath = filePath;
        this.imageUri = imageUri;
    }

    @Override
    public void run() {
        try {
            File file = new File(filePath);

            int rotate = activity.getExifRotation(activity, imageUri, filePath);
            // Only positive angles cause a rewrite; 0 or a negative value leaves the file as it
            // is.
            if (rotate > 0) {
                Bitmap bitmap = activity.decodeBitmap(filePath);

                Matrix matrix = new Matrix();
                // For example, 90 yields a bitmap whose width and height are swapped.
                matrix.postRotate(rotate);

                // The final true asks for filtering while the matrix is applied.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                // The original file is overwritten, so the path and URI held by the activity still
                // point at the image.
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
                out.flush();
                out.close();
                activity.submitEnabled = true;
                NMIA_BaseLeftMenuActionbarActivity._logger.info("Save file rotated! " + rotate);
            } else{
                // No rotation needed.
                activity.submitEnabled = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            NMIA_BaseLeftMenuActionbarActivity._logger.error("Failed saving file rotated! " + e.toString());
            activity.submitEnabled = true;
        } catch (Exception e) {
            e.printStackTrace();
            NMIA_BaseLeftMenuActionbarActivity._logger.error("Failed saving file rotated! " + e.toString());
            activity.submitEnabled = true;
        }
        // Views may only be changed on the UI thread, hence this hand-off after the work ends.
        activity.runOnUiThread(new ImageRotateDoneRunnable(this));
    }
}
