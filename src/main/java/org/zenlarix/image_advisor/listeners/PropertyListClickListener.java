/*
 * Starts the property list screen from the start screen's activity when the bound view is tapped;
 * no extras are passed, so nothing about the tap reaches the new screen.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.PropertyListActivity;

class PropertyListClickListener implements View.OnClickListener {

	final StartScreen screen;
	
	PropertyListClickListener(StartScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.screen.activity,
                PropertyListActivity.class);
		this.screen.activity.startActivity(intent);
	}
}
