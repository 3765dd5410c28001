/*
 * Click handler for a filter entry's icon. If the filter item allows zooming, it builds a
 * title-less dialog from the dialog_image layout and loads the filter's large image into it. The
 * image is looked up in the Filter_Large table by filterId, with image_placeholder_small as
 * placeholder. Otherwise the click is only logged.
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

/**
 * Shows the filter's large icon in a dialog that closes on a tap outside it or on back. If the
 * item has no large icon, a click only logs.
 */
class ConfiguredLargeIconClickListener implements View.OnClickListener
{
    final ZoomableImageView iconView;
    final FilterItem filterItem;
    /**
     * Key for the large image lookup, and the value logged when the item has no large icon.
     */
    final Integer filterId;
    final FilterEntryViewBinder owner;

    ConfiguredLargeIconClickListener( FilterEntryViewBinder owner, FilterItem filterItem, ZoomableImageView iconView, Integer filterId ) {
        this.owner = owner;
        this.filterItem = filterItem;
        this.iconView = iconView;
        this.filterId = filterId;
    }

    @Override
    public void onClick( View v ) {
        // Only isZoomable decides the branch; the id is not consulted for it.
        if ( filterItem.isZoomable() ) {
            // A new dialog is created on every click, using the icon view's context.
            Dialog builder = new Dialog( iconView.getContext() );
            // requestFeature must run before setContentView, or the window throws.
            builder.getWindow().requestFeature( Window.FEATURE_NO_TITLE );

            View view = View.inflate( iconView.getContext(), LayoutIds.dialog_image, null );
            ImageView img = (ImageView) view.findViewById( ViewIds.dialog_image_img );
            // At 380 dpi or more the image loads scaled by 1.8; below that it loads at its default
            // size.
            if ( iconView.getContext().getResources().getDisplayMetrics().densityDpi >= 380 ) {
                FilterEntryViewBinder._logger.info( "Density >= 380!" );
                // For example, on a 420 dpi screen this branch runs with scale 1.8, while a 320
                // dpi screen takes loadImageDefault instead.
                ImageLoader.loadScaledImageSimple( BinaryObjectTableSource.Filter_Large, filterId, img,
                        DrawableIds.image_placeholder_small, 1.8f );
            }
            else {
                ImageLoader.loadImageDefault( BinaryObjectTableSource.Filter_Large, filterId, img,
                        DrawableIds.image_placeholder_small );
            }

            // Both flags are set, so the dialog closes on an outside tap as well as on back.
            builder.setCanceledOnTouchOutside( true );
            builder.setCancelable( true );
            builder.setContentView( view );
            builder.show();
        }
        else {
            FilterEntryViewBinder._logger.info( "Clicked on Filter that has no Large icon: " + filterId );
        }
    }
}
