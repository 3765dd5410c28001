/*
 * Feeds a list view of species mixed with plain string section headers. getView picks a row layout
 * by item type: a species row shows its name (or the latin name when the name is empty), the latin
 * name and a thumbnail, and a string row shows a separator label. Rows are tagged by type, so a
 * recycled view is reused only for an item of the same kind. Any other item, or a null list, falls
 * back to the passed view or an error layout.
 */
package org.zenlarix.nm_sightings.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_sightings.activities.NMSightings_SpeciesListActivity;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

public class SpeciesListAdapter extends BaseAdapter {
    private Logger _logger = LogManager.getLogger(SpeciesListAdapter.class);


    private int selectedIndex = -1;

    /**
     * Rows in display order, holding JsonSpecies entries and String headers; a null list counts as
     * empty.
     */
    private ArrayList items = null;

    private final NMSightings_SpeciesListActivity activity;

    public SpeciesListAdapter(ArrayList items, NMSightings_SpeciesListActivity activity) {

        this.items = items;
        this.activity = activity;
    }


    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public int getCount() {
        return null != items ? items.size() : 0;
    }

    public Object getItem(int position) {
        // Past the end this returns null, which getView logs as an unknown item.
        return null != items && items.size() > position ? items.get(position) : null;
    }

    public long getItemId(int position) {
        // Ids are the positions themselves.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        if (null != items) {
            Object o = getItem(position);
            View view = null;

            if (null != o && o instanceof JsonSpecies) {
                JsonSpecies item = (JsonSpecies) o;

                // The empty JsonSpecies tag marks this view as a species row, so a later species
                // item can reuse it while a header cannot.
                if (convertView == null || !(convertView.getTag() instanceof JsonSpecies)) {
                    convertView = View.inflate(parent.getContext(), LayoutIds.nmsightings_species_item, null);
                    JsonSpecies dummy = new JsonSpecies();
                    convertView.setTag(dummy);
                }


                TextView tv = (TextView) convertView.findViewById(ViewIds.nmsightings_speciesitem_name);
                if (item.GetName() != null && !item.GetName().equals("")) {
                    tv.setText(item.GetName());
                } else {
                    tv.setText(item.getLatinName());
                }


                TextView tvlat = (TextView) convertView.findViewById(ViewIds.nmsightings_speciesitem_latname);
                tvlat.setText(item.getLatinName());


                ImageView iv = (ImageView) convertView.findViewById(ViewIds.nmsightings_speciesitem_thumbnail);

                // Flagged species always show the small placeholder and skip every thumbnail
                // lookup.
                if (!item.isFlagged()) {
                    // Try the thumbnail by latin name first, then by species id
                    if (!SpeciesThumbnailLoader.showSpeciesThumbnail(SpeciesListAdapter.this.activity, item, iv)) {
                        // Second try is the thumbnail id found by latin name. A null id or a
                        // failed load falls through to the lookup by species id, which uses the
                        // same placeholder as its default.
                        Integer speciesId = SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdByLatinName(item.getLatinName());
                        if (speciesId == null || !ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview,
                                speciesId, iv, DrawableIds.species_nothumb_small)) {
                            ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview,
                                    SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdBySpeciesId(item.GetId()), iv, DrawableIds.species_nothumb_small);
                        }
                    }
                } else {
                    iv.setImageDrawable(SpeciesListAdapter.this.activity.getResources().getDrawable(DrawableIds.species_nothumb_small));
                }

                view = convertView;
            } else if (null != o && o instanceof String) {
                if (convertView == null || !(convertView.getTag() instanceof String)) {
                    convertView = View.inflate(parent.getContext(), LayoutIds.nmsightings_species_seperator, null);
                    // The String tag marks separator views so later headers can reuse them.
                    convertView.setTag(new String(""));
                }
                TextView tv = (TextView) convertView.findViewById(ViewIds.nmsightings_speciesseperator_text);
                tv.setText((String) getItem(position));


                view = convertView;
            } else {
                // Unknown item types are logged and the passed view is returned unchanged,
                // possibly null.
                _logger.warn("Display Something else ");
                view = convertView;
            }

            convertView = view;

        }

        // Also reached when items is null; replacing a null view with the error layout keeps
        // getView from returning null.
        if (convertView == null) {
            _logger.error("ConvertView == null");
            convertView = View.inflate(parent.getContext(), LayoutIds.error_view, null);
        }
        return convertView;
    }


}
