/*
 * Opens the property detail screen from the submission detail view, passing the warning label's
 * text as the screen title.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.StringResourceIds;
import org.zenlarix.image_advisor.activities.PropertyDetailActivity;

class OpenPropertyDetailListener implements View.OnClickListener
{
	final SubmissionDetailController owner;
	
	OpenPropertyDetailListener(SubmissionDetailController owner ) {
        this.owner = owner;
    }
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, PropertyDetailActivity.class);
        // The title is resolved from string resources at click time, so it follows the device's
        // current language.
        intent.putExtra("nmia_property_title", owner.activity.getResources().getString(StringResourceIds.nmia_prop_warning_label));
        owner.activity.startActivity(intent);
	}

}
