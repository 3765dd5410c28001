/*
 * Builds the framed view for one home-screen entry: a title, an optional "more" control and
 * content supplied by the subclass. createView inflates the shared frame, asks the subclass for
 * its more action and content, and wires the touch and click listeners that later call back into
 * this item. Subclasses supply createContent and createMoreAction, plus hasMore from
 * HomeItemProvider.
 */
package org.zenlarix.base.home2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;

public abstract class HomeItem implements HomeItemProvider {
    /**
     * A string resource id; GetTitle passes it to TextView.setText(int), which shows the resource
     * text, not the number.
     */
    private final int title;
    /**
     * Package-visible so MoreClickListener can log through it.
     */
    static Logger _logger = LogManager.getLogger(HomeItem.class);

    public HomeItem(int title) {
        this.title = title;
    }

    public int GetTitle() {
        return title;
    }

    @Override
    public View createView(Context context) {
        // inflate frame
        View v = View.inflate(context, LayoutIds.nmbase_home_item, null);

        // set title
        TextView txtTitle = ((TextView) v.findViewById(ViewIds.nmbase_home_item_title));
        txtTitle.setText(GetTitle());

        // handle more button
        TextView moreText = ((TextView) v.findViewById(ViewIds.nmbase_home_more_alltxt));
        // The more control is shown only when createMoreAction returns non-null here, and hasMore
        // is not consulted. The click listener calls createMoreAction again on each click.
        if(createMoreAction(context) != null) {
            v.findViewById(ViewIds.nmbase_home_more_wrapper).setVisibility(View.VISIBLE);
            v.findViewById(ViewIds.nmbase_home_more_wrapper).setOnTouchListener(new MoreTouchListener(this, moreText));
            v.findViewById(ViewIds.nmbase_home_more_wrapper)
             .setOnClickListener(new MoreClickListener(this, context));
        } else {
            v.findViewById(ViewIds.nmbase_home_more_wrapper).setVisibility(View.GONE);
        }

        // set content
        LinearLayout content_wrapper = (LinearLayout) v.findViewById(ViewIds.nmbase_home_item_content);
        content_wrapper.addView(createContent(context));

        // look up the item separators
        View separator = v.findViewById(ViewIds.nmbase_home_item_separator_top);
        View separator_bottom = v.findViewById(ViewIds.nmbase_home_item_separator_bottom);

        return v;
    }

    public abstract View createContent(Context context);

    public abstract Runnable createMoreAction(Context context);
}
