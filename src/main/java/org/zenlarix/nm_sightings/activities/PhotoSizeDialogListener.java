/*
 * Dialog choice handler run before uploading a sighting's photo: it scales the image file at the
 * bitmap's path according to the chosen size, marks the bitmap processed, and sends the sighting
 * through an ExtendedTimeoutRequest with a refresh.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.DialogInterface;

import org.zenlarix.base.helper.ScalingUtilities;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.request.ExtendedTimeoutRequest;

class PhotoSizeDialogListener implements DialogInterface.OnClickListener {
    final NMSightings_CreateActivity activity;
    final Sighting uploadHolder;

    PhotoSizeDialogListener(NMSightings_CreateActivity _activity, Sighting _uploadHolder) {
        activity = _activity;
        uploadHolder = _uploadHolder;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Choice 0 requests 2048x1536 and choice 1 requests 2592x1944; any other index skips
        // scaling but still marks the bitmap and sends.
        if (which == 0) {
            ScalingUtilities.saveScaledImage(uploadHolder.getBitmap().getPath(), 2048, 1536);
        } else if (which == 1) {
            ScalingUtilities.saveScaledImage(uploadHolder.getBitmap().getPath(), 2592, 1944);
        }

        uploadHolder.getBitmap().setProcessed(true);
        ExtendedTimeoutRequest req = new ExtendedTimeoutRequest(uploadHolder);
        activity.sendRequestWithRefresh(req, true);
    }
}
