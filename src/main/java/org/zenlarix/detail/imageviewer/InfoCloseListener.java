/*
 * Click handler for the info close button: it hides the info layer and shows the image layer
 * again, undoing ShowInfoListener.
 */
package org.zenlarix.detail.imageviewer;

import android.view.View;
import android.widget.FrameLayout;

class InfoCloseListener implements View.OnClickListener {
    final DetailPagerAdapter adapter;
    final FrameLayout infoLayout;
    final FrameLayout imageLayout;

    InfoCloseListener(DetailPagerAdapter adapter, FrameLayout infoLayout, FrameLayout imageLayout) {
        this.adapter = adapter;
        this.infoLayout = infoLayout;
        this.imageLayout = imageLayout;
    }

    @Override
    public void onClick(View v) {
        // Setting both visibilities leaves exactly one of the two layers shown.
        this.infoLayout.setVisibility(View.GONE);
        this.imageLayout.setVisibility(View.VISIBLE);
    }
}
