/*
 * Opens PropertyDetailActivity when a Notice row is clicked. It passes the list activity's
 * showSightings flag and the notice's title as intent extras, and the title is the only data from
 * the notice that is put in the intent.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.model.Notice;

class PropertyItemClickListener implements View.OnClickListener {
	final PropertyListActivity activity;
	final Notice property;
	
	PropertyItemClickListener(PropertyListActivity activity, Notice property) {
		this.activity = activity;
		this.property = property;
	}

	@Override
	public void onClick(View view) {
		NMIA_BaseLeftMenuActionbarActivity._logger.info("Show Property: " + this.property);
		final Intent showPropertyIntent = new Intent(activity, PropertyDetailActivity.class);
		showPropertyIntent.putExtra("nmprop_show_sightings", activity.showSightings);
		showPropertyIntent.putExtra("nmia_property_title", this.property._title);
		activity.startActivity(showPropertyIntent);
	}

}
