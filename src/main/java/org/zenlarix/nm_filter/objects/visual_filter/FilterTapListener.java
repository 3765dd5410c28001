/*
 * Gesture callbacks for a single filter image. A confirmed single tap toggles that filter's
 * selection through the controller. A double tap on a filter with display mode 1 opens a
 * cancelable, untitled dialog showing the large version of the filter's image. Every callback
 * returns false, so none of them reports the event as consumed.
 */
package org.zenlarix.nm_filter.objects.visual_filter;

import android.app.Dialog;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;

class FilterTapListener implements GestureDetector.OnDoubleTapListener {

    final VisualFilterController controller;
    final FilterVis filter;

    FilterTapListener(VisualFilterController controller, FilterVis filter) {
        this.controller = controller;
        this.filter = filter;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        controller.toggleFilter(filter);
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        VisualFilterController._logger.trace("onDoubleTap");
        // Only display mode 1 filters get the enlarged-image dialog; double taps on any other mode
        // do nothing.
        if (filter.getDisplayMode() == 1) {
            Dialog dialog = new Dialog(controller.context);
            // Window features must be requested before setContentView, which is why this call
            // comes before the content is set further down.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            View dialogView = View.inflate(controller.context, LayoutIds.dialog_image, null);
            ImageView img = (ImageView)dialogView.findViewById(ViewIds.dialog_image_img);
            // Screens of at least 380 dpi get the large image scaled by 1.8; all other screens use
            // the default load.
            if (controller.context.getResources().getDisplayMetrics().densityDpi >= 380) {
                ImageLoader.loadScaledImageSimple(BinaryObjectTableSource.Filter_Large, filter.GetId(), img, DrawableIds.image_placeholder_small, 1.8f);
            } else {
                ImageLoader.loadImageDefault(BinaryObjectTableSource.Filter_Large, filter.GetId(), img, DrawableIds.image_placeholder_small);
            }

            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(dialogView);
            dialog.show();
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
