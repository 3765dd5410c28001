/*
 * Posted from the adapter, so it runs after the page view is laid out. It gives the description
 * wrapper bottom padding equal to the display height below the start-button wrapper's top, plus
 * 20, so the text stays above the button area. The side padding copies the description view's own
 * padding.
 */
package org.zenlarix.base.fullscreen_intro;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PaddingUpdater implements Runnable {
    final RelativeLayout paddingLayout;
    final TextView descriptionView;
    final PhotoPagerAdapter adapter;

    PaddingUpdater(PhotoPagerAdapter adapter, RelativeLayout paddingLayout, TextView descriptionView) {
        this.adapter = adapter;
        this.paddingLayout = paddingLayout;
        this.descriptionView = descriptionView;
    }

    @Override
    public void run() {
        WindowManager windowManager = (WindowManager) adapter.context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        // Init a point instance
        Point size = new Point();
        display.getSize(size);

        int width = size.x;
        // Example: a display height of 1920 and a wrapper top of 1700 give 220, so the bottom
        // padding becomes 240.
        int height = size.y - adapter.wrapperView.getTop();

        paddingLayout.setPadding(descriptionView.getPaddingLeft(), 0, descriptionView.getPaddingRight(), height + 20);
    }
}
