/*
 * Parses a species download into species and genus lists plus a last-modified timestamp, updating
 * the splash screen's loading text as it goes. fromJson reads the "species" array, then the
 * "genera" array, then passes the built lists to the constructor. It then lets the base class's
 * populate process the same object. SpeciesList.loadResponse later copies these species in and
 * stores the timestamp.
 */
package org.zenlarix.image_advisor.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zenlarix.StringResourceIds;
import org.zenlarix.base.activities.NMBase_SplashActivity;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class SpeciesResponse extends BaseResponse {
    private static Logger _logger = LogManager.getLogger(SpeciesResponse.class);

    public ArrayList species;
    public ArrayList genera;
    private Long lastModified;

    public SpeciesResponse(ArrayList speciesList, ArrayList generaList, Long lastModified) {
        species = new ArrayList();
        genera = new ArrayList();
        species = speciesList;
        genera = generaList;
        this.lastModified = lastModified;
    }

    public Long getLastModified() {
        return lastModified;
    }

    public static SpeciesResponse fromJson(JSONObject object) {

        JSONArray jsonArray = JsonValues.getJSONArray(object, "species");
        ArrayList arrayListSpecies = new ArrayList();

        // A missing species array leaves the list empty. A JSONException stops the loop but keeps
        // the species parsed before it.
        if (jsonArray != null){
            try {
                int count = jsonArray.length();
                for (int i = 0; i < count; i++) {
                    JsonSpecies species = JsonSpecies.fromJson(jsonArray.getJSONObject(i));
                    arrayListSpecies.add(species);
                    // Progress is shown on every hundredth item (i = 0, 100, 200 and so on). For
                    // 250 species the text reads 0/250, 100/250, then 200/250; the final count
                    // itself never appears.
                    if(i % 100 == 0){
                        // An exception while updating the loading text is caught and ignored, so
                        // the progress display does not abort parsing.
                        try{
                        if(NMBase_SplashActivity.getInstance() != null)
                        NMBase_SplashActivity.getInstance().setLoadingText(
                                AppContext.getInstance().getString(StringResourceIds.nm_loading_prepare_species)+
                                        ": " + i + "/" + count);
                        }catch(Exception e){
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONArray jsonArray1 = JsonValues.getJSONArray(object, "genera");
        ArrayList arrayListGenus = new ArrayList();

        if (jsonArray1 != null){
            try {
                int count = jsonArray1.length();
                for (int i = 0; i < count; i++) {
                    JsonGenus genus = JsonGenus.fromJson(jsonArray1.getJSONObject(i));
                    // Genera for which JsonGenus.fromJson returns null are skipped, so the genus
                    // list can be shorter than the JSON array.
                    if(genus != null){
                    arrayListGenus.add(genus);
                    }
                    if(i % 100 == 0){
                        try{
                        if(NMBase_SplashActivity.getInstance() != null)
                        NMBase_SplashActivity.getInstance().setLoadingText(
                                AppContext.getInstance().getString(StringResourceIds.nm_loading_prepare_genus)+
                                        ": " + i + "/" + count);
                        }catch(Exception e){
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        java.lang.Long lastModified = JsonValues.getLong(object, "last_modified");

        SpeciesResponse species = new SpeciesResponse(arrayListSpecies, arrayListGenus, lastModified);
        // populate runs after construction on the whole object, so the base-class fields come from
        // the same JSON as the lists.
        species.populate(object);

        return species;
    }


    @Override
    public String toString() {
        return "SpeciesResponse: Species: " + species.size() + " - Genus: " + genera.size();
    }
}
