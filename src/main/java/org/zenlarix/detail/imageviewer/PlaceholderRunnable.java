/*
 * Load callback for non-viewer pages that shows the stored view for items with count 0 and hides
 * it for all others.
 */
package org.zenlarix.detail.imageviewer;

import android.view.View;
import android.widget.ImageView;

import org.zenlarix.detail.sections.DetailPageItem;

class PlaceholderRunnable implements Runnable {
    final DetailPagerAdapter adapter;
    final DetailPageItem item;
    final ImageView placeholder;

    PlaceholderRunnable(DetailPagerAdapter adapter, DetailPageItem item, ImageView placeholder) {
        this.adapter = adapter;
        this.item = item;
        this.placeholder = placeholder;
    }

    @Override
    public void run() {
        // In the adapter the stored view is the info button, so only count-0 items can show it
        // this way.
        if(item.getCount() == 0){
            this.placeholder.setVisibility(View.VISIBLE);
        }
        else{
            this.placeholder.setVisibility(View.GONE);
        }
    }
}
