/*
 * Fills one filter entry row view from a FilterItem, doing all the work in the constructor. It
 * styles the row from the FilterModule config and shows the arrow only when the item has children.
 * It picks one of two icon sources, each with its own click listener, sets the selected or
 * unselected checkbox drawable, and switches between a single title line and a title-plus-subtitle
 * pair.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.DrawableIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.custom_views.ZoomableImageView;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;

public class FilterEntryViewBinder {


    static Logger _logger = LogManager.getLogger(FilterEntryViewBinder.class);

    public FilterEntryViewBinder(View view, FilterItem treeNode, ViewGroup list, Context context) {
        RelativeLayout wrapper = (RelativeLayout) view.findViewById(ViewIds.guide_control_list_filter_entry_wrapper_for_color);
        TextView titleText = (TextView) view.findViewById(ViewIds.guide_control_list_filter_entry_title);
        TextView singleTitleText = (TextView) view.findViewById(ViewIds.guide_control_list_filter_entry_single);
        TextView subtitleText = (TextView) view.findViewById(ViewIds.guide_control_list_filter_entry_subtitle);
        ZoomableImageView icon = (ZoomableImageView) view.findViewById(ViewIds.guide_control_list_filter_entry_icon);
        ImageView arrow = (ImageView) view.findViewById(ViewIds.guide_control_list_filter_entry_arrow);
        ImageView checkbox = (ImageView) view.findViewById(ViewIds.guide_control_list_filter_entry_checkbox);

        // Clears any zoom the icon view already holds before new content loads into it.
        icon.resetZoom();
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches, and the empty set matches
        // every state, so the default background must be added last. The pressed and focused
        // states share the pressed drawable.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, DrawableUtils.loadDrawable(FilterModule.getInstance().getConfig().getEntryPressedBackground(), context));
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, DrawableUtils.loadDrawable(FilterModule.getInstance().getConfig().getEntryPressedBackground(), context));
        stateListDrawable.addState(new int[]{}, DrawableUtils.loadDrawable(FilterModule.getInstance().getConfig().getEntryBackground(), context));
        ButtonHelper.setBackground(wrapper, stateListDrawable);

        titleText.setTextColor(context.getResources().getColor(FilterModule.getInstance().getConfig().getEntryTextColor()));
        singleTitleText.setTextColor(context.getResources().getColor(FilterModule.getInstance().getConfig().getEntryTextColor()));
        subtitleText.setTextColor(context.getResources().getColor(FilterModule.getInstance().getConfig().getEntrySubtitleTextColor()));
        arrow.setImageDrawable(DrawableUtils.loadDrawable(FilterModule.getInstance().getConfig().getArrowIcon(), context));

        if (treeNode.showArrow())
            arrow.setVisibility(View.VISIBLE);
        else
            arrow.setVisibility(View.GONE);


        // An item with a non-null filename, even an empty one, loads its image by its own id.
        // Otherwise the config may map the item id to another image id, which is loaded and passed
        // to a different listener. With neither, the icon is hidden.
        if (treeNode.hasFilename()) {
            icon.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDefault(BinaryObjectTableSource.Filter, treeNode.GetId(), icon, DrawableIds.image_placeholder_small);
            icon.setOnClickListener(new LargeIconClickListener(this, treeNode, icon));
        } else {
            if (FilterModule.getInstance().getConfig().getFilterImageId(treeNode.GetId()) != null) {
                Integer resId = FilterModule.getInstance().getConfig().getFilterImageId(treeNode.GetId());
                icon.setVisibility(View.VISIBLE);
                ImageLoader.loadImageDefault(BinaryObjectTableSource.Filter, resId.intValue(), icon, DrawableIds.image_placeholder_small);
                icon.setOnClickListener(new ConfiguredLargeIconClickListener(this, treeNode, icon, resId));
            } else
                icon.setVisibility(View.GONE);

        }
        // The node gives the selected icon when anything in its subtree is selected, and the
        // unselected one otherwise.
        checkbox.setImageDrawable(treeNode.getIcon(context));


        // A non-empty subtitle shows both title views; otherwise only the single-line view shows.
        // Each branch hides the views the other one shows.
        if (treeNode.hasSubtitle()) {
            titleText.setText(treeNode.GetTitle());
            subtitleText.setText(treeNode.getSubtitle());
            titleText.setVisibility(View.VISIBLE);
            subtitleText.setVisibility(View.VISIBLE);
            singleTitleText.setVisibility(View.GONE);
        } else {
            singleTitleText.setText(treeNode.GetTitle());
            singleTitleText.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            subtitleText.setVisibility(View.GONE);

        }
    }
}
