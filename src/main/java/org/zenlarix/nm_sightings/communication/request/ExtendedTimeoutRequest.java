/*
 * Builds the request that uploads one sighting to the server as a POST and reports its type as
 * PostSighting. getBodyParams turns the sighting into a flat map of text, date, species id,
 * location fields, photo, genus, kingdom and the non-blank special fields. getRequestParams
 * returns a copy of that map. getUrl targets the sighting's own resource when its id is positive
 * and the collection path otherwise. The sighting passed to the constructor is the only input, and
 * it is read again on each call.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Set;

import org.zenlarix.base.helper.ScalingUtilities;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class ExtendedTimeoutRequest extends SightingsRequest {
	private static Logger _logger = LogManager.getLogger(ExtendedTimeoutRequest.class);
	private SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz");
	private Sighting sighting;

	public ExtendedTimeoutRequest (Sighting sighting){
		super();
	    this.sighting = sighting;
	}
	
	public Sighting getSighting (){
		return this.sighting;
	}

	@Override
	public HashMap getRequestParams() {
		HashMap params = new HashMap();
        params.putAll(getBodyParams());
		return params;
	}

	@Override
	protected HashMap getBodyParams() {
		HashMap params = new HashMap();

        // Nothing is added for a null sighting, so both parameter methods then return an empty
        // map; every check below sits inside this block.
        if (sighting!=null){
        	params.put ("text", sighting.getText());
        	// Date.getTime is in milliseconds, and integer division by 1000 truncates to whole
        	// seconds, so 12345 ms becomes 12.
        	if (sighting!=null && sighting.getDate()!=null)
            	// seconds
               params.put ("date", sighting.getDate().getTime()/1000);

        // Species ids of zero or below count as unset, and the nm_id key is left out.
        if (sighting.getSpeciesId() > 0)
        	params.put("nm_id", sighting.getSpeciesId());

        if (sighting.getLocation()!=null){
        	if (sighting.getLocation().getFormattedAddress()!=null)
            	params.put ("formatted_address", sighting.getLocation().getFormattedAddress());
        	if (sighting.getLocation().getLatitude()!=null)
            	params.put ("latitude", sighting.getLocation().getLatitude());
        	if (sighting.getLocation().getLongitude()!=null)
            	params.put ("longitude", sighting.getLocation().getLongitude());
        }
        				
        // The file at the bitmap's path is passed to ScalingUtilities with 3264 by 2448 before the
        // bitmap object itself is stored under photo.
        if (sighting.hasBitmap()){
			ScalingUtilities.saveScaledImage(sighting.getBitmap().getPath(), 3264, 2448);
	        params.put("photo", sighting.getBitmap());
				_logger.trace("HasImage: " + sighting.getBitmap());
        }
        if (sighting.hasPhoto()){
        	

        	_logger.trace("HasPhoto " + sighting.getPhoto());
        	
        }
        
        if (sighting.getGenus()!=null)
        	params.put("genus", sighting.getGenus());
        
        if (sighting.getKingdom()!=null){
        	params.put("kingdom", sighting.getKingdom());
        }
        
        // An exception from the store's mapByKey lookup is printed, and the map built so far is
        // still returned without any special fields.
        try{
        	//specialFields
            HashMap specialFields = SightingsModule.getInstance().getConfig().getSightingsStore().mapByKey(sighting.getSpecialFields());
            if (specialFields!=null && specialFields.keySet().size()>0){
            	HashMap filtered = new HashMap();
            	for (String key : (Set<String>) specialFields.keySet()){
            		try{
        				Object obj  = specialFields.get(key);
        				if (obj!=null){
        					// A String counts as empty when removing spaces leaves nothing, so "
        					// " is dropped while "a b" is kept; other non-null values are kept as
        					// they are.
        					if (obj instanceof String ){
        						if (!(((String)obj).replace(" ", "").equals("")))
        							filtered.put(key, obj);
        					}else{
        						// any other
        						filtered.put(key, obj);
        						
        					}
        				}
            		}catch (Exception ex){
            			ex.printStackTrace();
            		}
            	}
                // Added last, so a special field whose key matches a fixed key such as text
                // replaces that value.
                params.putAll(filtered);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }


		}
        return params;
	}

	@Override
	public Sightings_RequestType getRequestType() {
		return Sightings_RequestType.PostSighting;
	}

	@Override
	public String getUrl() {
        // Id 42 gives sightings/42 under the server root; a negative id, which is also logged, and
        // zero both use the plain sightings path.
        if (sighting.GetId() != 0 && sighting.GetId() > 0) {
            return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getServerRoot(), "sightings/" + sighting.GetId());
        }else if (sighting.GetId()!=0 && sighting.GetId() < 0) {
            _logger.debug ("Want to push a local sighting!!! " + sighting);
            return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getServerRoot(), "sightings");
        }else{
            return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getServerRoot(), "sightings");
        }
	}
	@Override
	public HttpMethods getMethod() {
		return HttpMethods.POST;
	}

}
