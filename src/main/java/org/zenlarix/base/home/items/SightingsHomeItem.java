/*
 * A home section that shows a row of sighting photos. createContent inflates one UrlImageView per
 * Sighting, loads its small photo URL, and attaches a SightingsImageSizer callback that resizes
 * the view once the image has loaded, plus a click listener that opens the photo full-screen.
 * createMoreAction returns SightingsOpenRunnable, which opens the sightings list.
 */
package org.zenlarix.base.home.items;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.home2.HomeItem;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.custom_views.UrlImageView;

public class SightingsHomeItem extends HomeItem {

	/**
	 * The constructor replaces this with the caller's list itself. hasMore treats null or empty as
	 * no content.
	 */
	private ArrayList sightings = new ArrayList();

	public SightingsHomeItem(int title, ArrayList recent) {
		super(title);
		
		sightings = recent;
	}

	@Override
	public String toString() {
		return "Sightings_HomeItem - Title: " + GetTitle() + " - FavSize: " + sightings.size();
	}
	
	@Override
	public Runnable createMoreAction(Context context) {
		return new SightingsOpenRunnable(this, context);
	}

	@Override
	public View createContent(Context parentContext) {
		View view = View.inflate(parentContext, LayoutIds.nmhomeitem_sightings_wrapper, null);
		LinearLayout wrapCtn = (LinearLayout) view.findViewById(ViewIds.nmhomeitem_sightings_wrapper_content);
		for(Sighting curSighting : (ArrayList<Sighting>) sightings) {
			View inflatedItem = View.inflate(parentContext, LayoutIds.nmhomeitem_sightings_item, null);
			
			UrlImageView imgView = (UrlImageView) inflatedItem.findViewById(ViewIds.nmhomeitem_sightings_item_img);
			// The callback is set before loadUrl, so it is already in place when the image
			// finishes loading.
			imgView.setOnLoadedCallback(new SightingsImageSizer(this, imgView));

			// A sighting without a photo keeps a row whose image is never loaded, but its click
			// listener is still attached.
			if(curSighting.getPhoto() != null) {
				try {
					// A malformed small URL is only printed, and the row is still added.
					URL imgUrl = new URL(curSighting.getPhoto().getSmallUrl());
					imgView.loadUrl(imgUrl, true);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			}
			
			// Each listener holds its own Sighting so it can pass that sighting's id.
			imgView.setOnClickListener(new SightingsPhotoClickListener(this, parentContext, curSighting));
			
			wrapCtn.addView(inflatedItem);
		}
		return view;
	}

	@Override
	public boolean hasMore() {
		return sightings != null && sightings.size() > 0;
	}

}
