/*
 * Runs off the UI thread after a photo is chosen. It reads the photo's EXIF rotation and, when the
 * rotation is above zero, decodes the file, rotates the bitmap and overwrites the same file as a
 * PNG. For example, a rotation of 90 turns a 4000x3000 image into 3000x4000. Whether the rotation
 * succeeds, is skipped or fails, saveEnabled is set to true. Then ShowPhotoRunnable is posted to
 * the UI thread.
 */
package org.zenlarix.nm_sightings.activities;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

class PhotoSetter implements Runnable {
       final NMSightings_CreateActivity activity;
       final String imagePath;
       PhotoSetter(NMSightings_CreateActivity act, String imagePath) {
               activity = act;
               this.imagePath = imagePath;
       }
       
       @Override
       public void run() {
               try {
                       File imgFile = new  File(imagePath);
                       
                       // A rotation of 0, or any negative value, skips decoding and rewriting, so
                       // the file is left exactly as it was.
                       final int orientation = activity.getExifRotation(activity, Uri.fromFile(imgFile), imagePath);
                       
                       if (orientation > 0) { 
                               final Bitmap bmp1 = activity.decodeBitmapFile(imagePath);
                               final Matrix matrix = new Matrix();
                               matrix.postRotate(orientation);
                               
                               // Passing true asks for filtering while the pixels are transformed,
                               // which smooths edges at angles that are not multiples of 90.
                               final Bitmap bmp = Bitmap.createBitmap(bmp1, 0, 0, bmp1.getWidth(), bmp1.getHeight(), matrix, true);
                               
                               FileOutputStream out = new FileOutputStream(imgFile);
                               // The rotated image replaces the original on disk, so later reads
                               // of imagePath already see the upright version.
                               bmp.compress(Bitmap.CompressFormat.PNG, 85, out);
                               out.flush();
                               out.close();
                               activity.saveEnabled = true;
                               NMSightings_CreateActivity._logger.trace("Save file rotated! " + orientation);
                       } else {
                               activity.saveEnabled = true;
                       }
               } catch (FileNotFoundException e) {
	           		e.printStackTrace();
	           		NMSightings_CreateActivity._logger.warn("Failed saving file rotated! " + e.toString());
	           		// On failure, saving is still enabled, and the unrotated file is shown and
	           		// used.
	           		activity.saveEnabled = true;
               } catch (Exception e) {
						e.printStackTrace();
						NMSightings_CreateActivity._logger.warn("Failed saving file rotated! " + e.toString());
						activity.saveEnabled = true;
				}
			
				// This always runs after the try block, so the photo is shown even when rotation
				// failed.
				activity.runOnUiThread(new ShowPhotoRunnable(this));
       }
}
