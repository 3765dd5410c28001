/*
 * Opens a dialog that shows the large version of a filter image when its small icon is tapped.
 */
package org.zenlarix.detail.sections;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;

class FilterImageClickListener implements View.OnClickListener {
    final FilterItem item;
    final Context context;
    final int imageId;

    FilterImageClickListener(FilterItem item, Context context, int imageId) {
        this.item = item;
        this.context = context;
        this.imageId = imageId;
    }

    @Override
    public void onClick(View clickedView) {

        // A new dialog is built on every click. Android requires requestFeature to run before any
        // content is set, so the title bar is removed first.
        Dialog dialog = new Dialog(context);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(context, LayoutIds.dialog_filter_image, null);

        ImageView image = (ImageView) view.findViewById(ViewIds.dialog_filter_image_img);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Screens of 380 dpi or more load the image through the scaled loader with factor 1.8, and
        // lower densities use the default loader. Both read from the large filter table and show
        // the small placeholder while loading.
        if(metrics.densityDpi >= 380) {
            ImageLoader.loadScaledImageSimple(BinaryObjectTableSource.Filter_Large, imageId, image, DrawableIds.image_placeholder_small, 1.8f);
        }
        else {
            ImageLoader.loadImageDefault(BinaryObjectTableSource.Filter_Large, imageId, image, DrawableIds.image_placeholder_small);
        }


        // The dialog closes on a back press or on a touch outside it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialog.setContentView(view);

        dialog.show();
    }
}
