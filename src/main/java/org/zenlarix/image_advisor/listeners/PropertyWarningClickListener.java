/*
 * Opens the property detail screen for the expert vote's info area, passing the localized warning
 * label as the title extra.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.StringResourceIds;
import org.zenlarix.image_advisor.activities.PropertyDetailActivity;

class PropertyWarningClickListener implements View.OnClickListener {

	final SubmissionDetailBinder binder;
	
	PropertyWarningClickListener(SubmissionDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(binder.activity, PropertyDetailActivity.class);
		// The title is resolved from the activity's resources at tap time, so it follows the
		// activity's current locale.
		intent.putExtra("nmia_property_title", binder.activity.getResources().getString(StringResourceIds.nmia_prop_warning_label));
		binder.activity.startActivity(intent);
	}
}
