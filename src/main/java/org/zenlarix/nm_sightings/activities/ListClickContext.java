/*
 * UI-thread step that SpeciesFilterRunnable posts once it has rebuilt activity.items: it binds a
 * new adapter over those items, hides the loading dialog, refreshes the options menu and installs
 * the item click listener.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.adapters.SpeciesListAdapter;

class ListClickContext implements Runnable
{
	final SpeciesFilterRunnable parent;

	ListClickContext(SpeciesFilterRunnable speciesFilterRunnable)
	{
		this.parent = speciesFilterRunnable;
	}

	@Override
	public void run()
	{
		// A new adapter on every run, so the list shows items as the filter just rebuilt them.
		parent.activity.adapter = new SpeciesListAdapter(parent.activity.items, parent.activity);
		parent.activity.speciesListView.setAdapter(parent.activity.adapter);
		parent.activity.HideLoadingDialog();
		parent.activity.invalidateOptionsMenu();
		parent.activity.speciesListView.setOnItemClickListener(new SightingItemClickListener(this));
	}
}
