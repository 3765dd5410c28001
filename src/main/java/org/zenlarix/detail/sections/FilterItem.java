/*
 * Describes one filter value with its icon id and an optional title, and fills an icon_property
 * layout with them. bindView loads the icon, writes the bracketed label and the value, and
 * attaches a zoom listener when the loaded id is zoomable. SectionLayoutTask creates one of these
 * views for each cell of a section.
 */
package org.zenlarix.detail.sections;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.detail.DetailAppHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;

public class FilterItem {

    private static Logger _logger = LogManager.getLogger(FilterItem.class);
    private String value;
    private String title;
    private int titleResId;
    private Integer imageIdOverride = null;

    /**
     * An id of zero or less is only logged as a warning; the item is still built and is later
     * loaded with that id.
     */
    public FilterItem(String title, String value, int imageId) {
        this.title = title;
        this.value = value;
        filterId = imageId;

        if(filterId <= 0) {
            _logger.warn("Weird filter for " + title + " - " + value + " - " + imageId);
        }
    }

    private int filterId;

    /**
     * Leaves the title null, so bindView hides the label unless the title resource id resolves to
     * a string.
     */
    public FilterItem(String value, int imageId) {
        this.value = value;
        filterId = imageId;

        if(filterId <= 0) {
            _logger.warn("Weird filter for " + value + " - " + imageId);
        }
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public View createView(Context context) {
        LinearLayout view = (LinearLayout)View.inflate(context, LayoutIds.icon_property, null);
        bindView(context, view);
        return view;
    }

    public void bindView(Context context, View view) {

        // A positive override replaces filterId for both the loaded icon and the zoom check
        // further down.
        int filterIdToLoad = filterId;

        if(imageIdOverride != null && imageIdOverride > 0)
        {
            filterIdToLoad = imageIdOverride;
        }

        ImageView icon = (ImageView)view.findViewById(ViewIds.iconprop_icon);
        ImageLoader.loadImageDefault(BinaryObjectTableSource.Filter, filterIdToLoad, icon, DrawableIds.image_placeholder_small);

        TextView label = (TextView)view.findViewById(ViewIds.iconprop_label);

        TextView value = (TextView)view.findViewById(ViewIds.iconprop_value);

        // A non-empty literal title wins over the resource id, and either one is shown in
        // parentheses: the title "size" shows "(size)". With neither, the label is GONE and takes
        // no space.
        if((title != null && !title.equals("")) || DrawableUtils.hasString(titleResId, context)) {
            if((title == null || title.equals("")) && DrawableUtils.hasString(titleResId, context)) {
                label.setText("(" + context.getResources().getString(titleResId) + ")");
            }
            else {
                label.setText("(" + title + ")");
            }
            label.setVisibility(View.VISIBLE);
        }else {
            label.setVisibility(View.GONE);
        }

        // Only zoomable ids get a click listener, and the dialog is given the same id that was
        // loaded here.
        if(DetailAppHolder.getInstance().isZoomable(filterIdToLoad)) {
            icon.setOnClickListener(new FilterImageClickListener(this, context, filterIdToLoad));
        }

        value.setText(getValue());
    }

}
