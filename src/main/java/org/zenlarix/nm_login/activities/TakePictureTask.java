/*
 * Runnable that launches an image-capture intent aimed at a shared file prepared by
 * CameraIntentHelper. Before starting the intent it records both the Uri and the file's absolute
 * path on the activity. It then starts it for a result under the activity's cameraRequest code.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;

import java.io.File;

import org.zenlarix.nm_login.helper.CameraIntentHelper;

class TakePictureTask implements Runnable {

	@Override
	public void run() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Pair<Uri, File> uris = CameraIntentHelper.prepareSharedImage(activity, intent, null);
        // Both values are stored on the activity because, with EXTRA_OUTPUT set, the camera writes
        // the image to that Uri instead of returning it in the result intent.
        activity.imageUri = uris.first;
        activity.imageFileUri = uris.second.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
        NMUserActivity._logger.debug("Taking picture: requested " + String.valueOf(activity.imageUri));
        activity.startActivityForResult(intent, activity.cameraRequest);

	}
	
    final NMUserActivity activity;

    TakePictureTask(NMUserActivity activity) {
        this.activity = activity;
    }

}
