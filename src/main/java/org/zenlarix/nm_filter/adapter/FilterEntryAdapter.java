/*
 * Adapts a list of FilterItem objects for a list view. Each row is inflated from the filter-entry
 * layout, and a FilterEntryViewBinder built on the new view fills it with the item at that
 * position. Items are cast to FilterItem, so the list must hold only that type.
 */
package org.zenlarix.nm_filter.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.List;

import org.zenlarix.LayoutIds;
import org.zenlarix.nm_filter.objects.filterdrawer.FilterEntryViewBinder;
import org.zenlarix.nm_filter.objects.filterdrawer.FilterItem;

public class FilterEntryAdapter extends BaseAdapter {
    private static Logger _logger = LogManager.getLogger(FilterEntryAdapter.class);

    private LayoutInflater inflater;
    private Context context;
    private int    maxWidth;
    private List   items;

    public FilterEntryAdapter(final List items, Context context) {
        this.items = items;
        this.context = context;
        // Converts 450 dp to pixels for the current screen; for example, a density of 2.0 gives
        // 900.
        maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 450.0F, this.context.getResources()
                                                                                                     .getDisplayMetrics());
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so row ids do not tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {

        FilterItem filterItem = (FilterItem) items.get(position);

        // A new row is inflated on each call. The parent supplies layout parameters, but
        // attachToRoot is false because the list view adds the row itself.
        View view = inflater.inflate(LayoutIds.guide_control_list_filter_entry, parent, false);

        // The binder sets up the inflated view in its constructor
        new FilterEntryViewBinder(view, filterItem, parent, context);

        return view;
    }
}
