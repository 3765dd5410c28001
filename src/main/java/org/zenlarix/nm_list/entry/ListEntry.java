/*
 * Holds one row's data (titles, secondary text, id, enabled flag and type) and builds that row's
 * view for an adapter. getView reuses a recycled row if its tag holds a ListItemViewHolder made
 * for the same image size and display mode. Otherwise it inflates a fresh layout. In both cases
 * the holder then fills the row from this entry.
 */
package org.zenlarix.nm_list.entry;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_support.menu.helper.DisplayMode;
import org.zenlarix.nm_support.menu.helper.ImageSize;

public class ListEntry {
    private static Logger _logger = LogManager.getLogger(ListEntry.class);
    private String secondaryText;

    private boolean enabled = true;
    /**
     * Type 0 rows show a subtitle and use the list thumbnail table, while any other value hides
     * the subtitle and loads from the Rezept source; ListItemViewHolder.bind makes this choice.
     */
    private int type = 0;

    public int getType() {
        return type;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    /** Entries outside the app mode are listed after the free ones, under letter headers. */
    public boolean isHeader() {
        // Derived only from the enabled flag, so a disabled entry always reports itself as a
        // header.
        return !enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void appendToTitle(String string) {
        // Uses plain string concatenation, so a null title becomes the text null followed by the
        // appended string.
        _title += string;
    }

    public ListEntry(String title, String subtitle, int id, boolean enabled, int type) {
        this._title = title;
        this.subtitle = subtitle;
        this.id = id;
        this.enabled = enabled;
        this.type = type;
    }

    private int id;
    private String subtitle;
    private String _title;


    /**
     * The parent ViewGroup is what the holder receives as its rowView argument, so colours and
     * drawables are resolved through the parent's resources and context.
     */
    public View getView(int position, View convertView, ViewGroup parent, BaseAdapter adapter, DisplayMode displayMode, ImageSize imageSize, boolean selected) {

        View rowView = null;
        ListItemViewHolder viewHolder = null;
        if (convertView == null) {
            // new view -> no recycling
            viewHolder = new ListItemViewHolder(imageSize, displayMode);
            rowView = View.inflate(parent.getContext(), viewHolder.getLayoutResource(), null);
            viewHolder.bindViews(rowView);
            rowView.setTag(viewHolder);
        } else {
            // If a recycled view's tag is not a ListItemViewHolder, viewHolder stays null, which
            // forces the fresh inflate below.
            if (convertView.getTag() instanceof ListItemViewHolder) {
                // existing view -> reuse
                rowView = convertView;
                viewHolder = (ListItemViewHolder) convertView.getTag();
            }
        }


        // A holder created just above already matches, so needsRebuild is false and it is kept. A
        // recycled Listview holder asked to show a Gridview row is replaced, because its layout
        // and bound children differ.
        if ((viewHolder == null) || viewHolder.needsRebuild(imageSize, displayMode)) {

            if(viewHolder != null) {
                viewHolder.recycle();
                viewHolder = null;
            }


            viewHolder = new ListItemViewHolder(imageSize, displayMode);
            rowView = View.inflate(parent.getContext(), viewHolder.getLayoutResource(), null);
            viewHolder.bindViews(rowView);
            rowView.setTag(viewHolder);
        }

        viewHolder.bind(this, position, parent, selected);


        return rowView;
    }

    public String getTitle() {
        return _title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int GetId() {
        return id;
    }

    @Override
    public String toString() {
        // Example: id 5, title Soup, subtitle Hot, enabled gives SLO: 5 - Soup - Hot - true.
        return "SLO: " + id + " - " + _title + " - " + subtitle + " - " + enabled;
    }


}
