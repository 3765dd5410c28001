/*
 * Handles the image size choice from a dialog. It scales the sighting's stored image file in
 * place, marks the image as processed, and sends the built sighting with an extended timeout
 * request.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.DialogInterface;

import org.zenlarix.base.helper.ScalingUtilities;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.request.ExtendedTimeoutRequest;

/**
* Scales the sighting's image to the chosen size and sends the request
*/
class ImageSizeClickListener implements DialogInterface.OnClickListener {
       final NMSightings_CreateActivity activity;
       final Sighting sightingItem;
       
       ImageSizeClickListener(NMSightings_CreateActivity act, Sighting item) {
               activity = act;
               sightingItem = item;
       }

       @Override
       public void onClick(DialogInterface dialog, int which) {
               // Index 0 gives 2048x1536 and index 1 gives 2592x1944, both 4:3. Any other index
               // leaves the file unscaled, but the image is still marked processed and the request
               // is still sent.
               if (which == 0) {
                       ScalingUtilities.saveScaledImage(sightingItem.getBitmap().getPath(), 2048, 1536);
               } else if (which == 1) {
                       ScalingUtilities.saveScaledImage(sightingItem.getBitmap().getPath(), 2592, 1944);
               }
               
               // The image is marked processed before buildSighting runs, so the sighting that is
               // built already carries the processed flag.
               sightingItem.getBitmap().setProcessed(true);
               
               ExtendedTimeoutRequest etr = new ExtendedTimeoutRequest(activity.buildSighting());
               activity.sendRequestWithRefresh(etr, true);
       }
}
