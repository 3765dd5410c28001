/*
 * Starts the camera app when some activity can handle image capture, and otherwise shows a long
 * toast. Before it starts, it makes a shared image file. It stores that file's Uri and absolute
 * path on the create activity, so the activity can find the picture when the camera returns.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;
import android.widget.Toast;

import java.io.File;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_login.helper.CameraIntentHelper;

/**
* Attempt to launch the camera app, warn user if there is none
*/
class CameraLaunchRunnable implements Runnable {
       final NMSightings_CreateActivity activity;
       
       CameraLaunchRunnable(NMSightings_CreateActivity act) {
               activity = act;
       }

       @Override
       public void run() {
               Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
               
               // Ensure that there's a camera activity to handle the intent
               if (intent.resolveActivity(activity.getPackageManager()) != null) {
                       // The helper gives a Uri and a File for the same new image. The Uri is
                       // handed to the camera app, and the path is used later to read the photo
                       // back.
                       Pair<Uri, File> result = CameraIntentHelper.prepareSharedImage(activity, intent, null);
                       activity.imageUri = result.first;
                       activity.pendingImagePath = result.second.getAbsolutePath();

                       // EXTRA_OUTPUT makes the camera write the full image to this Uri instead of
                       // only returning a small thumbnail in the result.
                       intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
                       // The activity's requestTakePicture value is sent back as the request code
                       // in the activity's result callback.
                       activity.startActivityForResult(intent, activity.requestTakePicture);
               } else {
                       Toast.makeText(activity, StringResourceIds.no_camera_available, Toast.LENGTH_LONG).show();
               }
       }
}
