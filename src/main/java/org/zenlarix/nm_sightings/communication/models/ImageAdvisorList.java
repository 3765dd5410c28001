/*
 * Wraps a species list and its last-modified stamp parsed from JSON, and derives display lists
 * from it. getSpeciesWithHeaders and searchSpecies sort with this package's name comparators and
 * then insert a one-letter string before each run of names that share an initial, so their results
 * mix String headers with JsonSpecies items. replaceSpecies refills the same list object in place.
 */
package org.zenlarix.nm_sightings.communication.models;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;

public class ImageAdvisorList extends ActionResponse {
	private static Logger _logger = LogManager.getLogger(ImageAdvisorList.class);

	private ArrayList species = new ArrayList();
	private final Long lastModified;

	public ImageAdvisorList(Long lastModified, ArrayList species)
	{
		this.lastModified = lastModified;
		this.species = species;
	}

	public static ImageAdvisorList fromJson(JSONObject json) {
		if (json == null) {
			ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "Sightings_SpeciesList");
			return null;
		}

		JsonValues.clearMessages();
		JsonValues.stopRecording();

		// "last_modified" is read while recording is stopped; recording is then switched on and
		// off around each species, and any messages gathered are reported after the loop.
		Long lastModified = JsonValues.getLong(json, "last_modified");

		JsonValues.startRecording();

		JSONArray jsonList = JsonValues.getJSONArray(json, "species");
		ArrayList species = new ArrayList();

		for (int n = 0; n < jsonList.length(); n++) {
			try {
				JSONObject speciesObject = jsonList.getJSONObject(n);
				JsonValues.startRecording();
				JsonSpecies s = JsonSpecies.fromJson(speciesObject);
				JsonValues.stopRecording();
				if (s != null) {
					species.add(s);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}


		if (JsonValues.hasMessages()) {
			ErrorReporter.reportEvent("json_error", "Sightings_SpeciesList Parsing", JsonValues.getMessagesText());
		}

		ImageAdvisorList res = new ImageAdvisorList(lastModified, species);
		// Only the success flag is set here; populate is not called for this response.
		res.setSuccess(true);
		return res;
	}

	// Sorted species, with a one-letter header string inserted before each new initial.
	public  ArrayList getSpeciesWithHeaders()
	{
		ArrayList list = new ArrayList();
		list.addAll(species);
		Collections.sort(list, new SpeciesNameComparator(this));
		ArrayList headersList = new ArrayList();
		String name;
		// Trace: sorted names Alder, Ash, Birch give "A", Alder, Ash, "B", Birch; a header is
		// added whenever a name does not start with the current initial, and "#" is used when the
		// resolved name is empty.
		String curName = " ";
		for (Object o: list) {
			JsonSpecies cv = (JsonSpecies) o;
			name = cv.GetName();
			if(name == null || name.equals(""))
			{
				name = cv.getLatinName();
			} 
			// startsWith is case-sensitive, so a lowercase "ash" opens its own "a" header rather
			// than joining "A".
			if (!name.startsWith(curName))
			{
				if(name.length()>0)
				{
					curName = name.charAt(0)+"";
				} else
				{
					curName = "#";
				}
				headersList.add(curName);
			} 
			headersList.add(o);
		}

		return headersList;
	}

	// Species whose name or Latin name contains the text, sorted and grouped with headers.
	public ArrayList searchSpecies(String searchtext)
	{
		ArrayList list = new ArrayList();

		for(Object ob : species)
		{
			JsonSpecies cv = (JsonSpecies) ob;
			// Because contains already covers the startsWith and endsWith tests, a species matches
			// when either name contains the text, ignoring case.
			if(cv.GetName().toLowerCase().contains(searchtext.toLowerCase())||
					cv.getLatinName().toLowerCase().contains(searchtext.toLowerCase())||
					cv.GetName().toLowerCase().startsWith(searchtext.toLowerCase())||
					cv.getLatinName().toLowerCase().startsWith(searchtext.toLowerCase())||
					cv.GetName().toLowerCase().endsWith(searchtext.toLowerCase())||
					cv.getLatinName().toLowerCase().endsWith(searchtext.toLowerCase())
					)
			{
				list.add(cv);
			}
		}
		// The matches are then grouped with the same header scheme as getSpeciesWithHeaders.
		Collections.sort(list, new SpeciesSearchComparator(this));
		ArrayList headersList = new ArrayList();
		String name;
		String curName = " ";
		for (Object o: list) {
			JsonSpecies cv = (JsonSpecies) o;
			name = cv.GetName();
			if(name == null || name.equals(""))
			{
				name = cv.getLatinName();
			} 
			if (!name.startsWith(curName))
			{
				if(name.length()>0)
				{
					curName = name.charAt(0)+"";
				} else
				{
					curName = "#";
				}
				headersList.add(curName);
			} 
			headersList.add(o);
		}

		return headersList;
	}
	
	/**
	 * Returns the live list, not a copy, so a caller's changes reach this object.
	 */
	public ArrayList getSpeciesList()
	{
		if(species == null)
		{
			return new ArrayList();
		}
		return species;
	}
	
	
	
	public void replaceSpecies(ImageAdvisorList toReplace)
	{
		// Clearing and refilling in place keeps any list reference handed out earlier in step with
		// the new contents.
		species.clear();
		species.addAll(toReplace.getSpeciesList());
	}
}
