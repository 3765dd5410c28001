/*
 * Represents one map cluster anchored on the first sighting added, and collects the ids of later
 * sightings within a shared distance of that anchor. createMarkerOptions places the marker at the
 * anchor's position. For a group it draws a pin with the count painted on it; for a single
 * sighting it uses a pin titled with the species name and a date snippet. The controller sets the
 * static threshold before building clusters, and every builder reads that same value.
 */
package org.zenlarix.nm_sightings.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.zenlarix.DrawableIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.helper_classes.JsonGenus;

public class SightingMarkerBuilder {
    private Bitmap bitmap;
    private static Logger _logger = LogManager.getLogger(SightingMarkerBuilder.class);
    private Context context;
    /**
     * Starts at 1 for the anchor and rises with each addSightingId, so it matches the number of
     * ids added.
     */
    private int count =0;
    private Sighting sighting;
    private final ArrayList sightingIds;


    public SightingMarkerBuilder(Sighting sighting, Context context) {
		super ();
		this.sighting = sighting;
		this.context = context;
        this.sightingIds = new ArrayList();
        sightingIds.add(sighting.GetId());
		count++;
	} 

	/**
	 * Static, so one threshold applies to all clusters; it stays 100 m until setMaxClusterDistance
	 * is first called.
	 */
	private static float maxClusterDistance = 100;
    /**
     * Distances under 300 m become 0, so only sightings at exactly the anchor's point are grouped:
     * 250 gives 0, while 900 stays 900.
     */
    public static void setMaxClusterDistance (float disttInMeters){
    	if (disttInMeters < 300)
    		maxClusterDistance = 0;
    	else
    		maxClusterDistance = disttInMeters;
	}

	public Sighting getSighting(){
		return this.sighting;		
	}

    /**
     * Measures from the anchor sighting rather than a cluster centre, and a distance equal to the
     * limit still counts; both sightings need a location.
     */
    public boolean isNearby (Sighting otherSighting){
    	Location otherLocation = new Location (""+otherSighting.GetId());
    	otherLocation.setLongitude(otherSighting.getLocation().getLongitude());
        otherLocation.setLatitude(otherSighting.getLocation().getLatitude());

        Location centerLocation = new Location ("center_"+sighting.GetId());
        centerLocation.setLongitude(sighting.getLocation().getLongitude());
        centerLocation.setLatitude(sighting.getLocation().getLatitude());

    	return centerLocation.distanceTo(otherLocation) <= maxClusterDistance;
    }
    /**
     * Has no duplicate check, so adding the same id twice counts it twice.
     */
    public void addSightingId (Integer sightingId){
		count++;
        sightingIds.add(sightingId);
	}

	public int getCount() {
		return count; 
	}



	/**
	 * Picks one of three cases by count. Above 1, it builds a group pin centred on its position
	 * with the count drawn on it. Exactly 1 gives a single pin with a title and a date snippet
	 * formatted in the chosen language's locale, and the snippet is empty when there is no date.
	 * Below 1, it uses the default marker with hue 0.
	 */
	public MarkerOptions createMarkerOptions(Context context) {
        MarkerOptions options = null;

        if (count > 1){
            String title = getTitle(count);
            options = new MarkerOptions()
            .title(title)
            .position( new LatLng(sighting.getLocation().getLatitude(), sighting.getLocation().getLongitude() ))
            .anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromBitmap(drawLabel(context, DrawableIds.pin_group, "" + count)))
            .draggable(false);
        }else if (count ==1) {
            String title = getTitle(count);
            String sDate = "";
            SimpleDateFormat df = new SimpleDateFormat("d. MMM yyyy HH:mm", SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
            if (sighting.getDate()!=null)
            	sDate = df.format (sighting.getDate());
            
            
            options = new MarkerOptions()
                    .title(title)
                    .position(new LatLng(sighting.getLocation().getLatitude(), sighting.getLocation().getLongitude() ))
                    .snippet(sDate)
                    .icon(BitmapDescriptorFactory.fromResource(DrawableIds.pin_single))
                    .draggable(false);
        }else if (count < 1){
            options = new MarkerOptions()
                    .position(new LatLng(sighting.getLocation().getLatitude(), sighting.getLocation().getLongitude() ))
                    .icon(BitmapDescriptorFactory.defaultMarker(0.0f))
                    .draggable(false);
        }else{
        	if (sighting == null){
        		
        	}
        }
        
        
        
		return options;

    }

	/**
	 * For counts other than 1, the x% placeholder in the resource text is replaced by the count.
	 * For a single sighting it uses the cached string for a positive species id. Otherwise it uses
	 * the genus-and-kingdom helper's localized name, or its Latin name when that is empty. A null,
	 * empty or "null" title in any letter case falls back to the unknown-species text.
	 */
	private String getTitle(int count) {
		String mTitle = null;

		if (count != 1) {
			mTitle = context.getString(StringResourceIds.map_marker_text_android);
			mTitle = mTitle.replace("x%", String.valueOf(count));
		} else {
			if (sighting.getSpeciesId() > 0) {
				mTitle = SightingsModule.getInstance().getConfig().getCacheManager().getStringRes(sighting.getSpeciesId());
			}else{
				if (sighting.getGenus()!=null && sighting.getKingdom()!=null){
					JsonGenus helpItem = SightingsModule.getInstance().findHelperItemByNames(sighting.getGenus(), sighting.getKingdom());
					if (helpItem!=null){
						if (helpItem.getLocalizedName()!=null && !helpItem.getLocalizedName().equals(""))
							mTitle = helpItem.getLocalizedName();
						else	
							mTitle = helpItem.getLatinName();
					}
				}
					
			}
            if (mTitle==null || mTitle.equals("") || mTitle.toLowerCase().equals("null"))
                mTitle = context.getResources().getString(StringResourceIds.nmsightings_unknown_species);
		}


		return mTitle;

	}


    /**
     * Copies the decoded resource into a mutable bitmap and paints the text white at 24 px. x
     * centres the text's width, and y = (height + text height) / 2 is the baseline, so a 60 by 60
     * pin with a 14 by 16 text box gives x = 23 and y = 38. The result is also kept in the bitmap
     * field.
     */
    public Bitmap drawLabel(Context context, int iDrawableId, String mText) {
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), iDrawableId);
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_4444;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new Paint
        Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL);

        paint.setColor(context.getResources().getColor(android.R.color.white));
        paint.setTextSize(24);

        Rect bounds = new Rect();
        paint.getTextBounds(mText, 0, mText.length(), bounds);

        int x = (bitmap.getWidth() - bounds.width()) / 2;
        int bitmapHeight = bitmap.getHeight();
        int y = (bitmapHeight + bounds.height()) / 2;

        canvas.drawText(mText, x, y, paint);

        return bitmap;
    }

    /**
     * Returns the internal list itself; changes made through it do not update count.
     */
    public ArrayList getSightingIds() {
        return sightingIds;
    }

}
