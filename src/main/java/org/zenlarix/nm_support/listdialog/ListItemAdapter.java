/*
 * Adapts a list of menu items to dialog rows, each showing a text, a background that reacts to
 * pressed and focused states, and an icon that marks the current choice. Three item kinds are
 * rendered. Language items are compared against the language helper's chosen names, content or
 * other-names state. Sort items are compared against the sortMode given at construction, and
 * metric items against the metricUnit given at construction. The constructor used therefore
 * decides which of these markers can match.
 */
package org.zenlarix.nm_support.listdialog;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;
import org.zenlarix.nm_support.menu.helper.SortMode;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.items.LanguageMenuItem;
import org.zenlarix.nm_support.menu.items.MetricMenuItem;
import org.zenlarix.nm_support.menu.items.SortMenuItem;
import org.zenlarix.nm_support.util.MetricUnit;

public class ListItemAdapter extends BaseAdapter {
    private static Logger _logger = LogManager.getLogger (ListItemAdapter.class);
    /**
     * Null unless the sort-mode constructor was used; in that case no SortMenuItem row is marked
     * selected unless its getSortMode also returns null.
     */
    private SortMode sortMode;
    /**
     * Same role for MetricMenuItem rows; it is null unless set by the metric-unit constructor.
     */
    private MetricUnit metricUnit;

    /**
     * Public and stored as passed, so changes made through it show up when the list view next asks
     * for rows, for example after invalidateViews.
     */
    public ArrayList items;

    @Override
    public Object getItem (int position) {
        return getItemAt (position);
    }


    public ListItemAdapter (ArrayList items) {
        this.items = items;
    }

    public ListItemAdapter (ArrayList items, SortMode sortMode) {
        this.items = items;
        this.sortMode = sortMode;
    }

    public ListItemAdapter (ArrayList items, MetricUnit metricUnit) {
        this.items = items;
        this.metricUnit = metricUnit;
    }

    @Override
    public int getCount () {
        // A null list reads as zero rows instead of failing.
        return items != null ? items.size () : 0;
    }

    public BaseMenuItem getItemAt (int position) {
        // Entries must be BaseMenuItem; a position outside 0..size-1 throws from ArrayList.get.
        return items != null ? (BaseMenuItem) items.get (position) : null;
    }

    @Override
    public long getItemId (int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        // A fresh row view is inflated on each call rather than reusing convertView.
        View itemView = View.inflate (parent.getContext (), LayoutIds.dialog_listitem, null);
        BaseMenuItem currentItem = getItemAt (position);
        if (currentItem instanceof LanguageMenuItem) {
            LanguageMenuItem item = (LanguageMenuItem) currentItem;
            Context ctx = parent.getContext ();

            TextView txt = (TextView) itemView.findViewById (ViewIds.dialog_listitem_txt);
            // The language name is written in the chosen content language; for example, with
            // content set to German, a French option reads "Französisch".
            txt.setText (item.getLanguageOption ().getLocale ().getDisplayLanguage (
                    SupportModule.getInstance ().getLanguageHelper ().getChosenContent ().getLocale ()));

            // Order matters: StateListDrawable picks the first matching state set, so pressed and
            // focused come before the empty set, which matches any state and serves as the
            // default.
            StateListDrawable bg = new StateListDrawable ();
            bg.addState (new int[]{android.R.attr.state_pressed}, DrawableUtils.loadDrawable (item.getPressedBackground (), ctx));
            bg.addState (new int[]{android.R.attr.state_focused}, DrawableUtils.loadDrawable (item.getPressedBackground (), ctx));
            bg.addState (new int[]{}, DrawableUtils.loadDrawable (item.getBackground (), ctx));
            ButtonHelper.setBackground (itemView, bg);

            ImageView img = (ImageView) itemView.findViewById (ViewIds.dialog_listitem_img);
            // The item's own language mode, not the dialog's, decides which chosen state is
            // compared.
            switch (item.getLanguage ()) {
                case NAMES:
                    // The check compares by Locale, so any option with an equal locale counts as
                    // the chosen one.
                    if (SupportModule.getInstance ().getLanguageHelper ().getChosenNames ().getLocale ().equals (item.getLanguageOption ().getLocale ()))
                        img.setImageDrawable (DrawableUtils.loadDrawable (item.getSelectedIcon (), ctx));
                    else
                        img.setImageDrawable (DrawableUtils.loadDrawable (item.getIcon (), ctx));
                    break;
                case CONTENT:
                    if (SupportModule.getInstance ().getLanguageHelper ().getChosenContent ().getLocale ().equals (item.getLanguageOption ().getLocale ()))
                        img.setImageDrawable (DrawableUtils.loadDrawable (item.getSelectedIcon (), ctx));
                    else
                        img.setImageDrawable (DrawableUtils.loadDrawable (item.getIcon (), ctx));
                    break;
                case OTHERNAMES:
                    // Other-names can hold several languages, so the check asks about membership
                    // rather than comparing one locale.
                    if (SupportModule.getInstance ().getLanguageHelper ().hasOtherName (item.getLanguageOption ()))
                        img.setImageDrawable (DrawableUtils.loadDrawable (item.getSelectedIcon (), ctx));
                    else
                        img.setImageDrawable (DrawableUtils.loadDrawable (item.getIcon (), ctx));
                    break;
            }
        } else if (currentItem instanceof SortMenuItem) {
            SortMenuItem item = (SortMenuItem) currentItem;
            Context ctx = parent.getContext ();

            TextView txt = (TextView) itemView.findViewById (ViewIds.dialog_listitem_txt);
            txt.setText (item.getTitle (ctx));

            StateListDrawable bg = new StateListDrawable ();
            bg.addState (new int[]{android.R.attr.state_pressed}, DrawableUtils.loadDrawable (item.getPressedBackground (), ctx));
            bg.addState (new int[]{android.R.attr.state_focused}, DrawableUtils.loadDrawable (item.getPressedBackground (), ctx));
            bg.addState (new int[]{}, DrawableUtils.loadDrawable (item.getBackground (), ctx));
            ButtonHelper.setBackground (itemView, bg);

            ImageView img = (ImageView) itemView.findViewById (ViewIds.dialog_listitem_img);
            // Reference comparison with the sortMode passed to the constructor; with the plain
            // constructor sortMode is null, so each sort row gets the normal icon unless its own
            // mode is null.
            if (sortMode == item.getSortMode ())
                img.setImageDrawable (DrawableUtils.loadDrawable (item.getSelectedIcon (), ctx));
            else
                img.setImageDrawable (DrawableUtils.loadDrawable (item.getIcon (), ctx));

        } else if (currentItem instanceof MetricMenuItem) {
            MetricMenuItem item = (MetricMenuItem) currentItem;
            Context ctx = parent.getContext ();

            TextView txt = (TextView) itemView.findViewById (ViewIds.dialog_listitem_txt);
            txt.setText (item.getTitle (ctx));

            StateListDrawable bg = new StateListDrawable ();
            bg.addState (new int[]{android.R.attr.state_pressed}, DrawableUtils.loadDrawable (item.getPressedBackground (), ctx));
            bg.addState (new int[]{android.R.attr.state_focused}, DrawableUtils.loadDrawable (item.getPressedBackground (), ctx));
            bg.addState (new int[]{}, DrawableUtils.loadDrawable (item.getBackground (), ctx));
            ButtonHelper.setBackground (itemView, bg);

            ImageView img = (ImageView) itemView.findViewById (ViewIds.dialog_listitem_img);
            // Same rule for units: only a row whose unit is the constructor's metricUnit gets the
            // selected icon.
            if (metricUnit == item.getMetricUnit ())
                img.setImageDrawable (DrawableUtils.loadDrawable (item.getSelectedIcon (), ctx));
            else
                img.setImageDrawable (DrawableUtils.loadDrawable (item.getIcon (), ctx));

        }

        // Items of any other type come back as the bare inflated row, with no text, background or
        // icon set.
        return itemView;
    }
}
