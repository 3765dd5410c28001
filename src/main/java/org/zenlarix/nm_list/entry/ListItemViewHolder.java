/*
 * Caches the child views of one inflated row and fills them from a ListEntry; its image size and
 * display mode are fixed per instance. The expected order is: construct, call getLayoutResource to
 * pick the layout, inflate it, call bindViews on the inflated view, then call bind for each entry
 * shown. recycle clears the cached views when the row is dropped. In Listview mode the holder
 * colours the background and texts from the ListModule config, sets the title and subtitle, and
 * loads a thumbnail. In Gridview mode it uses only the item background and the thumbnail.
 */
package org.zenlarix.nm_list.entry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_list.ListModule;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.menu.helper.DisplayMode;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;
import org.zenlarix.nm_support.menu.helper.ImageSize;

public class ListItemViewHolder {
    private static Logger _logger = LogManager.getLogger(ListItemViewHolder.class);
    private ImageView thumbnail;
    private View backgroundView;

    private TextView titleView;
    private TextView subtitleView;
    private View itemView;
    /**
     * Final, so a holder never changes layout kind; a different size or mode needs a new holder,
     * which needsRebuild detects.
     */
    private final ImageSize imageSize;
    private final DisplayMode displayMode;

    public ListItemViewHolder(ImageSize imageSize, DisplayMode displayMode) {
        this.imageSize =  imageSize;
        this.displayMode = displayMode;
    }

    /**
     * rowView is used only for its resources and context. selected switches between the config's
     * selected colour resources and its normal ones.
     */
    public void bind(ListEntry entry, int position, View rowView, boolean selected) {
        switch (displayMode) {
            case Listview:
                if (selected) {
                    backgroundView.setBackgroundColor(rowView.getResources().getColor(ListModule.getInstance().getConfig().getSelectedBackgroundRes()));
                    titleView.setTextColor(rowView.getResources().getColor(ListModule.getInstance().getConfig().getSelectedTitleColorRes()));
                    subtitleView.setTextColor(rowView.getResources().getColor(ListModule.getInstance().getConfig().getSelectedSubtitleColorRes()));
                } else {
                    backgroundView.setBackgroundColor(rowView.getResources().getColor(ListModule.getInstance().getConfig().getBackgroundRes()));
                    titleView.setTextColor(rowView.getResources().getColor(ListModule.getInstance().getConfig().getTitleColorRes()));
                    subtitleView.setTextColor(rowView.getResources().getColor(ListModule.getInstance().getConfig().getSubtitleColorRes()));
                }

                titleView.setText(entry.getTitle());

                // Any type other than 0 hides the subtitle with GONE, so it takes no space in the
                // row.
                if (entry.getType() == 0) {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(entry.getSubtitle());
                } else {
                    subtitleView.setVisibility(View.GONE);
                }

                if (entry.getType() == 0) {
                    // Both branches pass the same small placeholder; only the image source depends
                    // on the type.
                    ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, entry.GetId(), thumbnail, DrawableIds.image_placeholder_small);
                } else {
                    ImageLoader.loadImageDefault(BinaryObjectTableSource.Rezept, entry.GetId(), thumbnail, DrawableIds.image_placeholder_small);
                }

                // The optional config layout type runs last, so its custom look overrides the
                // colours and texts set above.
                if (ListModule.getInstance().getConfig().getLayoutType() != null) {
                    ListModule.getInstance().getConfig().getLayoutType().applyCustomLook(itemView, entry);
                }
                break;
            case Gridview:
                if (selected) {
                    // Grid cells have no text views bound, so selection shows only through a swap
                    // of the item background drawable.
                    ButtonHelper.setBackground(itemView, DrawableUtils.loadDrawable(ListModule.getInstance().getConfig().getSelectedDrawableRes(), rowView.getContext()));
                } else {
                    ButtonHelper.setBackground(itemView, DrawableUtils.loadDrawable(ListModule.getInstance().getConfig().getDrawableRes(), rowView.getContext()));
                }

                if (entry.getType() == 0) {
                    // Type 0 picks the thumbnail table that matches the holder's size; for
                    // example, MEDIUM loads from Thumb_Medium. Any other size value loads nothing.
                    switch (imageSize) {

                        case THUMBNAIL:
                            ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, entry.GetId(), thumbnail, DrawableIds.image_placeholder_small);
                            break;
                        case SMALL:
                            ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Small, entry.GetId(), thumbnail, DrawableIds.image_placeholder_small);
                            break;
                        case MEDIUM:
                            ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Medium, entry.GetId(), thumbnail, DrawableIds.image_placeholder_small);
                            break;
                        case LARGE:
                            ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Large, entry.GetId(), thumbnail, DrawableIds.image_placeholder_small);
                            break;
                    }
                } else {
                    ImageLoader.loadImageDefault(BinaryObjectTableSource.Rezept, entry.GetId(), thumbnail, DrawableIds.image_placeholder_small);
                }
                break;
        }


    }


    public void recycle() {
        titleView = null;
        subtitleView = null;
        thumbnail = null;
        backgroundView = null;
        itemView = null;
    }

    /**
     * Must run before bind, because bind writes to the views found here. Listview looks up four
     * children and Gridview only the thumbnail, matching what bind touches in each mode.
     */
    public void bindViews(View itemView) {
        this.itemView = itemView;
        switch (displayMode) {

            case Listview:
                backgroundView = itemView.findViewById(ViewIds.nmlist_item_background);
                titleView = (TextView) itemView.findViewById(ViewIds.nmlist_item_txt1);
                subtitleView = (TextView) itemView.findViewById(ViewIds.nmlist_item_txt2);
                thumbnail = (ImageView) itemView.findViewById(ViewIds.nmlist_item_thumbnail);
                break;
            case Gridview:
                thumbnail = (ImageView) itemView.findViewById(ViewIds.nmlist_griditem_thumbnail);
                break;
        }

    }

    public int getLayoutResource() {
        int id;

        switch (displayMode) {

            case Listview:
                // A configured id of 0 or below counts as unset and falls back to the built-in row
                // layout.
                id = ListModule.getInstance().getConfig().getItemLayoutResId();
                if (id <= 0) {
                    id = LayoutIds.nmlist_item;
                }

                return id;
            case Gridview:
                // Each grid size has its own layout; a size not listed breaks out to the fallback
                // below.
                switch (imageSize) {
                    case THUMBNAIL:
                        return LayoutIds.nmlist_griditem;
                    case SMALL:
                        return LayoutIds.nmlist_griditem_small;
                    case MEDIUM:
                        return LayoutIds.nmlist_griditem_medium;
                    case LARGE:
                        return LayoutIds.nmlist_griditem_large;
                }
                break;
        }

        // Reached for a display mode or grid size without a layout, and returns the error layout
        // rather than no id.
        _logger.error("No layout defined fot this type, using default");
        return LayoutIds.error_view;
    }

    public boolean needsRebuild(ImageSize imageSize, DisplayMode displayMode) {
        // Enum values compare by reference. The result is true when either setting differs from
        // the one the holder was built with.
        return this.displayMode != displayMode || this.imageSize != imageSize;
    }

}
