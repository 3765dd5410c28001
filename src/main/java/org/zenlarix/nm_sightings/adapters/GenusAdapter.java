/*
 * Feeds a list view of genera mixed with plain string section headers. getView picks a row layout
 * by item type: a genus row shows its localized or latin name with a species count, an optional
 * line of species names matching the search text given at construction, and the first species
 * thumbnail that can be shown. A string row shows a separator label. A genus with an empty species
 * list has its species looked up by id in the settings store and stored back on the genus, so
 * later calls reuse them. Any other item, or a null list, falls back to the passed view or an
 * error layout.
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
import org.zenlarix.nm_sightings.activities.NMSightings_GenusListActivity;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

public class GenusAdapter extends BaseAdapter {
    private Logger _logger = LogManager.getLogger(GenusAdapter.class);


    private int selectedIndex = -1;

    /**
     * Rows in display order, holding JsonGenus entries and String headers; a null list counts as
     * empty.
     */
    private ArrayList items = null;

    private final NMSightings_GenusListActivity activity;
    /**
     * Filter for the match line, fixed at construction; null or empty hides that line on every
     * row.
     */
    private String searchText;

    public GenusAdapter(ArrayList items, NMSightings_GenusListActivity activity, String searchText) {

        this.items = items;
        this.activity = activity;
        this.searchText = searchText;
        _logger.trace("SearchText: "+searchText);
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
        // Past the end this returns null instead of throwing, and getView then logs it as an
        // unknown item.
        return null != items && items.size() > position ? items.get(position) : null;
    }

    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        if (null != items) {
            Object o = getItem(position);
            View view = null;

            if (null != o && o instanceof JsonGenus) {
                JsonGenus item = (JsonGenus) o;

                // Genus rows use the species item layout, and a newly inflated view is tagged with
                // an empty JsonSpecies.
                if (convertView == null || !(convertView.getTag() instanceof JsonGenus)) {
                    convertView = View.inflate(parent.getContext(), LayoutIds.nmsightings_species_item, null);
                    JsonSpecies dummy = new JsonSpecies();
                    convertView.setTag(dummy);
                }


                TextView tv = (TextView) convertView.findViewById(ViewIds.nmsightings_speciesitem_name);
                // Falls back to the latin name when the localized name is null or empty; the
                // species count is appended to this text further down.
                if (item.getLocalizedName() != null && !item.getLocalizedName().equals("")) {
                    tv.setText(item.getLocalizedName());
                } else {
                    tv.setText(item.getLatinName());
                }


                TextView tvlat = (TextView) convertView.findViewById(ViewIds.nmsightings_speciesitem_latname);
                tvlat.setText(item.getLatinName());

                ArrayList<JsonSpecies> species = null;
                ImageView iv = (ImageView) convertView.findViewById(ViewIds.nmsightings_speciesitem_thumbnail);
                // Species already on the genus are used first. Otherwise they are looked up by id
                // and cached on the genus through setSpecies, so the store is only queried until a
                // non-empty list is stored. With neither, species stays null and no count, match
                // line or thumbnail is set.
                if (item.getSpecies().size() > 0) {
                    species = item.getSpecies();
                } else if (item.getSpeciesIds().size() > 0) {
                    species = SettingsHolder.getInstance().getSettings().getSettingsStore().getSpeciesByIds(item.getSpeciesIds());
                    item.setSpecies(species);
                }

                TextView hiddenhit = (TextView) convertView.findViewById(ViewIds.nmsightings_speciesitem_results);
                // Hidden first so a reused row does not keep the match line of an earlier genus.
                hiddenhit.setVisibility(View.GONE);

                if (species != null && species.size() > 0) {
                    String speciesTxt = "";

                    if (searchText != null && !searchText.equals("")) {
                        // List the species matching the search text: stop at the first name match
                        for (JsonSpecies currspec : species) {
                            // Case-insensitive substring test. The common name is checked before
                            // the latin name, so a species matching on both adds only its common
                            // name. Latin-name hits keep adding up, while the first common-name
                            // hit is added and ends the loop. Example with search "par" over
                            // Tit/Parus major and then Sparrow/Passer: "Parus major, " is added,
                            // then "Sparrow, ", and the loop stops.
                            if (currspec.GetName().toLowerCase().contains(searchText.toLowerCase())
                                    || currspec.GetName().toLowerCase().startsWith(searchText.toLowerCase())
                                    || currspec.GetName().toLowerCase().endsWith(searchText.toLowerCase())
                                    || currspec.GetName().toLowerCase().equals(searchText.toLowerCase())) {
                                speciesTxt += currspec.GetName() + ", ";
                                break;
                            }

                            if (currspec.getLatinName().toLowerCase().contains(searchText.toLowerCase())
                                    || currspec.getLatinName().toLowerCase().startsWith(searchText.toLowerCase())
                                    || currspec.getLatinName().toLowerCase().endsWith(searchText.toLowerCase())
                                    || currspec.getLatinName().toLowerCase().equals(searchText.toLowerCase())) {
                                speciesTxt += currspec.getLatinName() + ", ";
                            }
                        }


                        // Drops the trailing separator, so "Parus major, Sparrow, " becomes "Parus
                        // major, Sparrow". The line is made visible even when nothing matched.
                        if (speciesTxt.endsWith(", ")) {
                            speciesTxt = speciesTxt.substring(0, speciesTxt.length() - 2);
                        }
                        hiddenhit.setText(speciesTxt);
                        hiddenhit.setVisibility(View.VISIBLE);
                    }
                    // Appends the count to the name set above, e.g. "Parus (3)".
                    tv.append(" (" + species.size() + ")");
                    // Show the thumbnail of the first species that has one
                    for (JsonSpecies currspec : species) {
                        // Each species gets two tries: the thumbnail loader, then the items
                        // database thumbnail by species id with the small placeholder as default.
                        // The first success ends the loop; otherwise the next species is tried.
                        if (SpeciesThumbnailLoader.showSpeciesThumbnail(this.activity, currspec, iv))
                            break;

                        if (ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview,
                                SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdBySpeciesId(currspec.GetId()), iv, DrawableIds.species_nothumb_small))
                            break;
                    }
                }

                view = convertView;
            } else if (null != o && o instanceof String) {
                if (convertView == null || !(convertView.getTag() instanceof String)) {
                    convertView = View.inflate(parent.getContext(), LayoutIds.nmsightings_species_seperator, null);
                    // The String tag marks separator views so the check above can reuse them for
                    // later headers.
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
