/*
 * Sets the image view's height to 70% of its measured width and caps its maximum height at that
 * same value.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_support.custom_views.UrlImageView;

class DisplayImageHeightRunnable implements Runnable {
    final NMSightings_DisplayActivity activity;
    final UrlImageView imageView;

    DisplayImageHeightRunnable(NMSightings_DisplayActivity activity, UrlImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    public void run() {
        // The result depends on getMeasuredWidth, which is 0 before the view is measured and then
        // gives height 0. For example, a width of 600 gives (int) 420.0, which is 420.
        this.imageView.getLayoutParams().height = (int) (this.imageView.getMeasuredWidth() * 0.7d);
        this.imageView.setMaxHeight(this.imageView.getLayoutParams().height);
    }
}
