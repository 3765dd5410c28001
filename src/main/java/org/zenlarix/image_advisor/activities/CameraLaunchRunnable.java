/*
 * Launches the camera to capture the currently selected photo slot into a temporary file for that
 * slot. It records the file's URI and path on the activity so the capture result can be found
 * later; when no app can handle image capture it only shows a long toast.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;
import android.widget.Toast;

import java.io.File;

import org.zenlarix.nm_login.helper.CameraIntentHelper;

class CameraLaunchRunnable implements Runnable {

    final CreateSubmissionActivity activity;

    CameraLaunchRunnable(CreateSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app answers ACTION_IMAGE_CAPTURE, so
        // starting the intent is attempted only when a handler exists.
        if (photoCaptureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // The name comes from the slot enum, so TOP gives "temp_top.data" in the helper's
            // storage directory and each slot reuses its own file.
            File file = new File(CameraIntentHelper.getStorageDirAbsolutePath(activity), "temp_" + CreateSubmissionActivity.selectedPhoto.name().toLowerCase() + ".data");
            Pair<Uri, File> pFile = CameraIntentHelper.prepareSharedImage(activity, photoCaptureIntent, file.getAbsolutePath());
            activity.imageFileUri = pFile.first;
            activity.imageFilePath = pFile.second.getAbsolutePath();
            // EXTRA_OUTPUT tells the camera app to write the full image to this URI.
            photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageFileUri);
            activity.startActivityForResult(photoCaptureIntent, activity.takePictureRequestCode);
        } else {
            int text = org.zenlarix.StringResourceIds.no_camera_available;
            Toast toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
