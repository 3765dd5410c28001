package org.zenlarix.nm_sightings.adapters;

import org.zenlarix.nm_support.custom_views.UrlImageView;

/**
 * Sizes a loaded thumbnail. Its width is set from the measured height, so it only squares up once
 * the view has been measured.
 */
class ThumbnailRunnable implements Runnable{

	final UrlImageView thumbnail;
	final SightingsListAdapter adapter;
	ThumbnailRunnable(SightingsListAdapter adapter,UrlImageView thumbnail)
	{
		this.adapter=adapter;
		this.thumbnail=thumbnail;

	}



	public void run() {
		// With no drawable yet, the layout params are left unchanged.
		if (thumbnail.getDrawable() != null) {
			// Make the loaded thumbnail as wide as it is high
			thumbnail.getLayoutParams().width = thumbnail.getMeasuredHeight();
		}
	}


}
