/*
 * Shows an array of strings in the sort-entry layout, one text row per element, reusing a recycled
 * view when its tag is a String. A null array yields zero rows, and getView then falls back to the
 * error layout.
 */
package org.zenlarix.image_advisor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;

public class StringArrayAdapter extends BaseAdapter {

    private Logger _logger = LogManager.getLogger(StringArrayAdapter.class);
    private String[] _strings;
    private int selectedPosition = -1;

    public StringArrayAdapter(String[] objects) {
        _strings = objects;
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return _strings != null ? _strings.length : 0;
    }

    @Override
    public Object getItem(int i) {
        // There is no bounds check, so i must lie within 0 to getCount() - 1 or the array access
        // throws.
        return _strings != null ? _strings[i] : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (_strings != null) {
            _logger.trace("DisplayString ");
            if (convertView == null || !(convertView.getTag() instanceof String)) {
                convertView = View.inflate(viewGroup.getContext(), LayoutIds.dialog_sort_entry, null);
                // The empty string only marks the layout type for reuse.
                convertView.setTag(new String());
            }
            ((TextView) convertView.findViewById(ViewIds.sort_entry_txt)).setText((String) getItem(i));
        }
        if (convertView == null) {
            _logger.error("ConvertView == null");
            // Only reached when the array is null and no view was offered for reuse.
            convertView = View.inflate(viewGroup.getContext(), LayoutIds.error_view, null);
        }
        return convertView;
    }

}
