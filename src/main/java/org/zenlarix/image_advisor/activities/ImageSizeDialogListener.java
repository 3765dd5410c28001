/*
 * Handles the choice made in the image-quality dialog shown by SubmitClickListener. Items 0 and 1
 * downsize each unmarked photo over the byte limit, while item 2 leaves sizes alone. Every photo
 * is then marked selected, and the timed request is sent with the stored location and field values
 * and the current comment.
 */
package org.zenlarix.image_advisor.activities;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.zenlarix.base.helper.ScalingUtilities;
import org.zenlarix.image_advisor.model.SelectedPhoto;
import org.zenlarix.image_advisor.request_helper.request_data.TimedRequestData;

class ImageSizeDialogListener implements DialogInterface.OnClickListener {
    final SubmitClickListener parent;
    /**
     * Raw list; each element is cast to SelectedPhoto.
     */
    final ArrayList images;
    final long sizeLimit;
    final Double gpsLongitude, gpsLatitude;
    final String locationName;
    final ArrayList extras;

    ImageSizeDialogListener(SubmitClickListener parent, ArrayList images, long limit, Double longitude,
                            Double latitude, String locationName, ArrayList extras) {
        this.parent = parent;
        this.images = images;
        this.sizeLimit = limit;
        this.gpsLongitude = longitude;
        this.gpsLatitude = latitude;
        this.locationName = locationName;
        this.extras = extras;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the item in the order the builder listed them: small, medium,
        // large.
        if(which == 0){
            for (Object o : images) {
                // Small: scale oversized images to 2048x1536
                SelectedPhoto photo = (SelectedPhoto) o;
                // With the 1,048,576-byte limit, a 1,500,000-byte unmarked photo is rescaled to
                // 2048x1536, while a 900,000-byte one is only marked.
                if (photo.getBytes() != null && !photo.isSelected() && photo.getBytes().length > sizeLimit)
                    ScalingUtilities.saveScaledImage(photo.getPath(), 2048, 1536);
                // Marking a photo selected makes SubmitClickListener skip it in its size check, so
                // a later submit with the same photos does not ask again.
                photo.setSelected(true);
            }
        } else if (which == 1){
            for (Object o : images) {
                // Medium: scale oversized images to 2592x1944
                SelectedPhoto photo = (SelectedPhoto) o;
                if(photo.getBytes() != null && !photo.isSelected() && photo.getBytes().length > sizeLimit)
                    ScalingUtilities.saveScaledImage(photo.getPath(), 2592, 1944);
                photo.setSelected(true);
            }
        } else if (which == 2){
            // No rescaling here; photos are only marked.
            for (Object o : images) {
                // Large: keep the original size
                SelectedPhoto photo = (SelectedPhoto) o;
                photo.setSelected(true);
            }
        }
        // The comment is read at click time, not when the dialog was opened.
        TimedRequestData data = new TimedRequestData(parent.activity.commentEdit.getText().toString(), gpsLatitude, gpsLongitude, locationName, extras, images);
        parent.activity.sendRequest(data, true);
    }
}
