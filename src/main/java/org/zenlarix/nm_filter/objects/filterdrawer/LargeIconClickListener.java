/*
 * Opens a dialog with the large version of a filter entry's image when its icon is clicked and the
 * entry is zoomable; for other entries the click is only logged. The large image is loaded by the
 * entry's id.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.custom_views.ZoomableImageView;

class LargeIconClickListener implements View.OnClickListener {

    final FilterEntryViewBinder binder;
    final FilterItem node;
    final ZoomableImageView icon;

    LargeIconClickListener(FilterEntryViewBinder filterEntryViewBinder, FilterItem filterItem, ZoomableImageView zoomableImageView) {
        binder = filterEntryViewBinder;
        node = filterItem;
        icon = zoomableImageView;
    }

    @Override
    public void onClick(View view) {
        if (node.isZoomable()) {
            Dialog dialog = new Dialog(icon.getContext());
            // Android requires window features to be requested before content is set, so this
            // comes before setContentView.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            View dialogView = View.inflate(icon.getContext(), LayoutIds.dialog_image, null);
            ImageView imageView = (ImageView) dialogView.findViewById(ViewIds.dialog_image_img);

            // At 380 dpi or more the image goes through the scaled loader with factor 1.8f; lower
            // densities use the default loader.
            if (icon.getContext().getResources().getDisplayMetrics().densityDpi >= 380) {
                FilterEntryViewBinder._logger.info("Density >= 380!");
                ImageLoader.loadScaledImageSimple(BinaryObjectTableSource.Filter_Large, node.GetId(), imageView, DrawableIds.image_placeholder_small, 1.8f);
            } else
                ImageLoader.loadImageDefault(BinaryObjectTableSource.Filter_Large, node.GetId(), imageView, DrawableIds.image_placeholder_small);
            // The dialog closes on back or on a touch outside it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(dialogView);
            dialog.show();
        } else {
            FilterEntryViewBinder._logger.info("Clicked on Filter that has no Large icon: " + node.GetId());
        }
    }
}
