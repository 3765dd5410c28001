/*
 * Renders a mixed list in which JsonSpecies entries become species rows with names and a
 * thumbnail, and String entries become section separator rows. Each recycled view carries a tag
 * whose type records which of the two layouts it holds, so getView reuses a view only for an item
 * of the same kind. Species thumbnails are tried from several sources in turn, with the small
 * no-thumbnail drawable as the last resort.
 */
package org.zenlarix.image_advisor.adapters;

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
import org.zenlarix.image_advisor.activities.SpeciesListActivity;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

public class SpeciesListAdapter extends BaseAdapter {

    private Logger _logger = LogManager.getLogger(SpeciesListAdapter.class);
    private ArrayList items;
    private int selectedPosition = -1;
    private final SpeciesListActivity activity;

    public SpeciesListAdapter(ArrayList objects, SpeciesListActivity listActivity) {
        items = objects;
        activity = listActivity;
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
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null rather than throwing for an index at or past the end, and getView then
        // treats that as an unknown item.
        return items != null && items.size() > i ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (items != null) {
            Object more = getItem(i);
            if (more != null && more instanceof JsonSpecies) {
                JsonSpecies entry = (JsonSpecies) more;
                // A recycled separator row, or a view with any other tag, is replaced because its
                // layout lacks the species fields.
                if (convertView == null || !(convertView.getTag() instanceof JsonSpecies)) {
                    convertView = View.inflate(viewGroup.getContext(), LayoutIds.nmia_species_item, null);
                    // The empty JsonSpecies only marks the layout type; the displayed entry is
                    // never stored on the view.
                    convertView.setTag(new JsonSpecies());
                }
                // fall back to the latin name when no common name is set
                TextView name_txt = (TextView) convertView.findViewById(ViewIds.nmia_speciesitem_name);
                if (entry.GetName() != null && !entry.GetName().equals("")) {
                    name_txt.setText(entry.GetName());
                } else {
                    name_txt.setText(entry.getLatinName());
                }
                ((TextView) convertView.findViewById(ViewIds.nmia_speciesitem_latname)).setText(entry.getLatinName());

                ImageView src = ((ImageView) convertView.findViewById(ViewIds.nmia_speciesitem_thumbnail));
                // Flagged species always show the placeholder instead of any loaded thumbnail.
                if (!entry.isFlagged()) {
                    // Fallback order: the sightings thumbnail loader first, then the items
                    // database image found by latin name, then the thumbnail id looked up by
                    // species id; the last call passes the placeholder as its default.
                    if (!SpeciesThumbnailLoader.showSpeciesThumbnail(activity, entry, src)) {
                        Integer id = SettingsHolder.getInstance().getSettings().getItemsDb().getIdByName(entry.getLatinName());
                        if (id == null || !ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, id, src, DrawableIds.species_nothumb_small)) {
                            ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdBySpeciesId(entry.GetId()), src, DrawableIds.species_nothumb_small);
                        }
                    }
                } else {
                    src.setImageDrawable(activity.getResources().getDrawable(DrawableIds.species_nothumb_small));
                }

            } else if (more != null && more instanceof String) {
                if (convertView == null || !(convertView.getTag() instanceof String)) {
                    convertView = View.inflate(viewGroup.getContext(), LayoutIds.nmia_species_seperator, null);
                    convertView.setTag(new String(""));
                }
                ((TextView) convertView.findViewById(ViewIds.nmia_speciesseperator_text)).setText((String) getItem(i));
            } else {
                // For any other item type the recycled view, if any, is returned unchanged.
                _logger.warn("Display Something else ");
            }
        }
        // Reached with null when items is null, or when the item is unknown and no view was
        // offered for reuse.
        if (convertView == null) {
            _logger.error("ConvertView == null");
            convertView = View.inflate(viewGroup.getContext(), LayoutIds.error_view, null);
        }
        return convertView;
    }

}
