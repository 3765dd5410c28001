/*
 * Runs once a sighting thumbnail's image has loaded. It fixes the image and its wrapper layout to
 * the height given by a dimension resource and a matching width, then requests layout.
 */
package org.zenlarix.detail.sections;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import org.zenlarix.ResourceIds;
import org.zenlarix.nm_support.custom_views.UrlImageView;
import org.zenlarix.nm_sightings.communication.models.Sighting;

class SightingImageResizer implements Runnable {
    final SightingsEntry section;
    final UrlImageView image;
    final LinearLayout layout;
    final Sighting photo;

    SightingImageResizer(SightingsEntry section, UrlImageView image, LinearLayout layout, Sighting photo) {
        this.section = section;
        this.image = image;
        this.layout = layout;
        this.photo = photo;
    }

    // Scales the loaded image to the fixed section height, keeping its aspect ratio.
    @Override
    public void run() {
        // getDimension returns pixels as a float; the cast truncates them.
        int newHeight = (int) image.getResources().getDimension(ResourceIds.nmdetail_sighting_image);
        image.setMinimumHeight(newHeight);
        image.setMaxHeight(newHeight);
        image.getLayoutParams().height = newHeight;
        // The drawable must be a BitmapDrawable; any other drawable fails this cast, and a missing
        // one throws.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) image.getDrawable();
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // Multiplying before dividing keeps integer precision: an 800x600 bitmap at a 150 px
        // height gets 800*150/600 = 200 px. A zero bitmap height would throw.
        int newWidth = bitmap.getWidth() * newHeight / bitmap.getHeight();
        image.setMinimumWidth(newWidth);
        image.setMaxWidth(newWidth);
        image.getLayoutParams().width = newWidth;
        layout.setMinimumWidth(newWidth);
        layout.getLayoutParams().width = newWidth;
        image.requestLayout();
        image.requestFocus();
        SightingsEntry._logger.trace("New Image Sizes: " + newHeight + " - " + newWidth + " OF: " + photo.getPhoto().getHeight() + "/" + photo.getPhoto().GetWidth() + " - " + photo.getPhoto().getSmallUrl());
    }
}
