/*
 * Holds one page of sightings parsed from a server response, keyed by sighting id in arrival
 * order, plus a flag telling whether more pages follow. fromJson reads "last_page" and the
 * "sightings" array, reports collected parse messages, and then passes the raw JSON to populate.
 * Callers can merge more sightings into the same map and track a page number, which the JSON never
 * sets.
 */
package org.zenlarix.nm_sightings.communication.models;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;

public class CachedSightingsList extends ActionResponse {
	private static Logger _logger = LogManager.getLogger(CachedSightingsList.class);

	private boolean lastPage = false;
	/**
	 * Keys come from GetId; a sighting whose id is already present replaces the old value but
	 * keeps the old insertion position.
	 */
	private LinkedHashMap sightings;
	private int pageNumber = 1;

	public CachedSightingsList(boolean lastPage, LinkedHashMap sightings) {
		this.lastPage = lastPage;
		this.sightings = sightings;
	}

	/**
	 * When no map was given, each call returns a new empty map, so lookups find nothing and
	 * anything put into it is lost.
	 */
	public LinkedHashMap getSightingsMap()
	{
		if(sightings == null)
		{
			return new LinkedHashMap();
		}
		return sightings;
	}

	public static CachedSightingsList fromJson(JSONObject json) {
		if (json == null) {
			ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "Sightings_SightingsList");
			return null;
		}

		JsonValues.clearMessages();
		JsonValues.stopRecording();

		// The flag is read while recording is stopped; recording resumes before the list is
		// parsed, and the messages gathered are sent to ErrorReporter below.
		boolean lastPage = JsonValues.getBoolean(json, "last_page");

		JsonValues.startRecording();

		JSONArray jsonList = JsonValues.getJSONArray(json, "sightings");
		LinkedHashMap sightings = new LinkedHashMap();

		if (jsonList != null) {
			for (int n = 0; n < jsonList.length(); n++) {
				try {
					// A malformed entry is skipped with a stack trace and null results are
					// dropped, so the map can hold fewer items than the array.
					Sighting s = Sighting.fromJson(jsonList.getJSONObject(n));
					if (s != null) {
						sightings.put(s.GetId(), s);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		if (JsonValues.hasMessages()) {
			ErrorReporter.reportEvent("json_error", "Sightings_SightingsList Parsing", JsonValues.getMessagesText());
		}

		CachedSightingsList res = new CachedSightingsList(lastPage, sightings);
		res.populate(json);
		return res;
	}


	public void setPageNumber(int pageNumber)
	{
		_logger.trace("SetPageNumber: "+pageNumber);
		this.pageNumber = pageNumber;
	}

	public Integer getPageNumber()
	{
		return pageNumber;
	}


	public String toString() {
		return "SightingsList: " + this.lastPage+" - "+this.sightings.size();
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	public boolean containsSighting(Integer id)
	{
		if(id == null)
		{
			return false;
		} else
		{
			return getSightingsMap().containsKey(id);
		}
	}
	
	public Sighting getSighting(Integer id)
	{
		if(id == null)
		{
			return null;
		} else
		{
			return (Sighting) getSightingsMap().get(id);
		}
	}

	public void addSighting(Sighting sighting)
	{
		sightings.put(sighting.GetId(), sighting);
	}
	
	public void addAllSightings(LinkedHashMap addList)
	{
		if(addList != null)
		{
			for( Integer key : (Set<Integer>) addList.keySet())
			{
				addSighting((Sighting) addList.get(key));
			}
		}
	}
	
	
	/**
	 * Builds a new list in the map's insertion order; for example, ids put as 7, 3, 7 give [7, 3],
	 * with the second 7 in first place.
	 */
	public ArrayList getSightingsList()
	{
		ArrayList returnList = new ArrayList();
		for(Integer key : (Set<Integer>) getSightingsMap().keySet())
		{
			returnList.add(getSighting(key));
		}
		return returnList;
	}

}
