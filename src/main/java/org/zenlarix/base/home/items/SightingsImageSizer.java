/*
 * Callback run after a UrlImageView has loaded its image. It fixes the view's height to the
 * nmdetail_sighting_image dimension and sets its width from the bitmap's aspect ratio, then
 * requests a new layout and focus.
 */
package org.zenlarix.base.home.items;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.zenlarix.ResourceIds;
import org.zenlarix.nm_support.custom_views.UrlImageView;

class SightingsImageSizer implements Runnable {
	
	final SightingsHomeItem owner;
	final UrlImageView imageView;
	
	SightingsImageSizer(SightingsHomeItem sighting, UrlImageView imgView) {
		owner = sighting;
		imageView = imgView;
	}

	@Override
	public void run() {
		int height = (int) imageView.getResources().getDimension(ResourceIds.nmdetail_sighting_image);
       	imageView.setMinimumHeight(height);
       	imageView.setMaxHeight(height);
       	imageView.getLayoutParams().height = height;
       	
      	// Assumes the loaded drawable is a BitmapDrawable; any other drawable type throws
      	// ClassCastException.
      	Bitmap rawBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
      	// Width follows the bitmap's aspect ratio at the fixed height
		int imageWidth = height * rawBitmap.getWidth() / rawBitmap.getHeight();
       	
		// With a height of 200 and a 400x300 bitmap, 200*400/300 gives 266, because the
		// multiplication happens before the integer division.
		imageView.setMinimumWidth(imageWidth);
		imageView.setMaxWidth(imageWidth);
		imageView.getLayoutParams().width = imageWidth;
       	
       	imageView.requestLayout();
       	imageView.requestFocus();
	}
}
