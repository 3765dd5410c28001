/*
 * Click handler for the info button: it shows the author and licence layer and hides the image
 * layer, and InfoCloseListener reverses this.
 */
package org.zenlarix.detail.imageviewer;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds both layers of one page, so each page's button toggles only its own views.
 */
class ShowInfoListener implements View.OnClickListener {
    final DetailPagerAdapter adapter;
    final FrameLayout infoLayout;
    final FrameLayout imageLayout;

    ShowInfoListener(DetailPagerAdapter adapter, FrameLayout infoLayout, FrameLayout imageLayout) {
        this.adapter = adapter;
        this.infoLayout = infoLayout;
        this.imageLayout = imageLayout;
    }

    @Override
    public void onClick(View v) {
        this.infoLayout.setVisibility(View.VISIBLE);
        this.imageLayout.setVisibility(View.GONE);
    }
}
