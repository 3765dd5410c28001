/*
 * Finds species thumbnail images among the app's assets under species_thumbnails/ and shows them
 * in ImageViews. A file name comes from a species-id map loaded from the settings' items database
 * and normalized by replaceUmlauts; when looking up by species, a missing entry falls back to a
 * name built from the Latin name. The stream openers swallow errors and return null, and the two
 * display methods then show a placeholder drawable, returning whether a real thumbnail was set.
 */
package org.zenlarix.nm_sightings.callbacks;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.HashMap;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.DrawableIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

public class SpeciesThumbnailLoader {

    private static Logger _logger = LogManager.getLogger(SpeciesThumbnailLoader.class);

    /**
     * Lazy cache of species id to thumbnail file name, shared by both lookup methods; filled on
     * first lookup and retried while the settings return null, but never refreshed after that.
     */
    private static HashMap thumbnailNames;

    /**
     * Maps the German umlauts to two-letter spellings and spaces to underscores, so "Äsche grün"
     * becomes "Aesche_gruen"; null gives an empty string.
     */
    public static String replaceUmlauts(String speciesName) {
        if (speciesName == null) return "";

        String outS = speciesName;
        outS = outS.replaceAll("ä", "ae");
        outS = outS.replaceAll("ö", "oe");
        outS = outS.replaceAll("ü", "ue");
        outS = outS.replaceAll("Ä", "Ae");
        outS = outS.replaceAll("Ö", "Oe");
        outS = outS.replaceAll("Ü", "Ue");
        outS = outS.replaceAll(" ", "_");
        return outS;
    }

    public static String speciesFileName(JsonSpecies species) {
        if (species == null) return "";

        // Spaces in the Latin name become underscores, so "Bufo bufo" yields "Bufo_bufo".
        return species.getLatinName().replace(" ", "_").replaceAll(" ", "_");
    }

    /**
     * Shows the thumbnail for an id, or the placeholder when the stream is null, decoding throws,
     * or memory runs out; returns true only when a drawable from the asset was set.
     */
    public static boolean loadThumbnail(Activity activity, Integer speciesId, ImageView image) {
        boolean sourceFound = false;
        try {
            InputStream ims = openThumbnailStreamById(speciesId, activity);
            if (ims != null) {
                Drawable speciesDrawable = Drawable.createFromStream(ims, null);
                image.setImageDrawable(speciesDrawable);
                sourceFound = true;
            } else {
                image.setImageDrawable(activity.getResources().getDrawable(DrawableIds.species_nothumb_small));
            }
        } catch (Exception e) {
            Log.w("log_tag", "Didnt found thumbnail for species: " + speciesId);
            image.setImageDrawable(activity.getResources().getDrawable(DrawableIds.species_nothumb_small));
        } catch (OutOfMemoryError o) {
            Log.w("log_tag", "Cannot show thumbnail for species: " + speciesId);
            image.setImageDrawable(activity.getResources().getDrawable(DrawableIds.species_nothumb_small));
        }

        return sourceFound;
    }

    public static String lookupThumbnailName(JsonSpecies species) {
        if (species == null) return "";
        if (thumbnailNames == null) {
            thumbnailNames = SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnails();
        }

        // Returns null, not an empty string, when no map exists or the id is absent, which
        // openThumbnailStream treats as the cue for its Latin-name fallback.
        if (thumbnailNames == null || !thumbnailNames.containsKey(species.GetId())) {
            return null;
        } else {
            return replaceUmlauts((String) thumbnailNames.get(species.GetId()));
        }
    }

    public static String lookupThumbnailNameById(Integer speciesId) {
        if (speciesId == null) return "";
        if (thumbnailNames == null) {
            thumbnailNames = SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnails();
        }

        if (thumbnailNames == null || !thumbnailNames.containsKey(speciesId)) {
            return null;
        } else {
            return replaceUmlauts((String) thumbnailNames.get(speciesId));
        }
    }

    public static InputStream openThumbnailStream(JsonSpecies species, Activity activity) {
        InputStream ims = null;
        try {
            String speciesName = lookupThumbnailName(species);
            // Fallback name, for example "T_Bufo_bufo.jpg" for the Latin name "Bufo bufo".
            if (speciesName == null) {
                speciesName = "T_" + speciesFileName(species) + ".jpg";
            }
            // Any failure, including a missing asset, leaves ims null.
            ims = activity.getAssets().open("species_thumbnails/" + speciesName);
        } catch (Exception e) {
            //ignore
        }

        return ims;
    }

    public static InputStream openThumbnailStreamById(Integer speciesId, Activity activity) {
        InputStream ims = null;
        try {
            // There is no Latin-name fallback here, since only an id is known.
            String speciesName = lookupThumbnailNameById(speciesId);
            ims = activity.getAssets().open("species_thumbnails/" + speciesName);
        } catch (Exception e) {
            //ignore
        }

        return ims;
    }

    /**
     * Same display logic as loadThumbnail but looked up by species object, so a missing map entry
     * can still resolve through the Latin-name file.
     */
    public static boolean showSpeciesThumbnail(Activity activity, JsonSpecies species, ImageView image) {
        boolean sourceFound = false;
        InputStream ims = openThumbnailStream(species, activity);
        try {
            if (ims != null) {
                Drawable speciesDrawable = Drawable.createFromStream(ims, null);
                image.setImageDrawable(speciesDrawable);
                sourceFound = true;
            } else {
                image.setImageDrawable(activity.getResources().getDrawable(DrawableIds.species_nothumb_small));
            }
        } catch (Exception e) {
            Log.w("log_tag", "Didnt found thumbnail for species: " + species);
            image.setImageDrawable(activity.getResources().getDrawable(DrawableIds.species_nothumb_small));
        } catch (OutOfMemoryError o) {
            Log.w("log_tag", "Cannot show thumbnail for species: " + species);
            image.setImageDrawable(activity.getResources().getDrawable(DrawableIds.species_nothumb_small));
        }

        return sourceFound;
    }


}
