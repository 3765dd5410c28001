/*
 * Callback for a failed image load in the viewer: it hides the view stored as placeholder and
 * readies a zoomable image view for loading.
 */
package org.zenlarix.detail.imageviewer;

import android.view.View;
import android.widget.ImageView;

import org.zenlarix.nm_support.custom_views.ZoomableImageView;

class ImageFailedRunnable implements Runnable {
    final DetailPagerAdapter adapter;
    final ImageView placeholder;
    final ImageView imageView;

    ImageFailedRunnable(DetailPagerAdapter adapter, ImageView placeholder, ImageView imageView) {
        this.adapter = adapter;
        this.placeholder = placeholder;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The adapter passes its info button here, so a failure hides that button.
        this.placeholder.setVisibility(View.GONE);
        if(imageView instanceof ZoomableImageView){
            ((ZoomableImageView)this.imageView).prepareForLoading();
        }
    }
}
