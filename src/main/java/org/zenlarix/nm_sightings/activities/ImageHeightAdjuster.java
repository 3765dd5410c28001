/*
 * Sets an image view's height to 70 percent of its measured width and caps its max height to
 * match. For example, 400 px wide gives 280 px, since the int cast drops any fraction.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_support.custom_views.UrlImageView;

class ImageHeightAdjuster implements Runnable {

    final SightingDisplayer owner;

    final UrlImageView imageView;

    ImageHeightAdjuster(SightingDisplayer aowner, UrlImageView aimageView) {
        owner = aowner;
        imageView = aimageView;
    }

    @Override
    public void run() {
        imageView.getLayoutParams().height = (int) (imageView.getMeasuredWidth() * 0.7);
        imageView.setMaxHeight(imageView.getLayoutParams().height);
    }
}
