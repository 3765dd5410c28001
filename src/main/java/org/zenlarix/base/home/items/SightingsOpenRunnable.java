/*
 * Action behind the sightings section's "more" entry. It starts
 * NMSightings_StGv_SightingsListActivity with no extras, using an intent built on the application
 * context and started through the captured context.
 */
package org.zenlarix.base.home.items;

import android.content.Context;
import android.content.Intent;

import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity;
import org.zenlarix.nm_support.app.AppContext;

class SightingsOpenRunnable implements Runnable {
		
		final SightingsHomeItem owner;
		final Context context;
		
		SightingsOpenRunnable(SightingsHomeItem owner, Context context) {
			this.owner = owner;
			this.context = context;
		}

		@Override
		public void run() {
			Intent intent = new Intent(AppContext.getInstance(),
									   NMSightings_StGv_SightingsListActivity.class);
			context.startActivity(intent);
		}
	}
