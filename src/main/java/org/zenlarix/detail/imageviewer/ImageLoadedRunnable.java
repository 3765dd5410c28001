/*
 * Callback for a finished image load: it hides the view stored as placeholder and resets the zoom
 * when the image view is zoomable.
 */
package org.zenlarix.detail.imageviewer;

import android.view.View;
import android.widget.ImageView;

import org.zenlarix.nm_support.custom_views.ZoomableImageView;

class ImageLoadedRunnable implements Runnable {
    final DetailPagerAdapter adapter;
    final ImageView placeholder;
    final ImageView imageView;

    ImageLoadedRunnable(DetailPagerAdapter adapter, ImageView placeholder, ImageView imageView) {
        this.adapter = adapter;
        this.placeholder = placeholder;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        this.placeholder.setVisibility(View.GONE);
        // A plain ImageView skips the reset, and only the visibility change applies.
        if(imageView instanceof ZoomableImageView){
            ((ZoomableImageView)this.imageView).resetZoom();
        }
    }
}
