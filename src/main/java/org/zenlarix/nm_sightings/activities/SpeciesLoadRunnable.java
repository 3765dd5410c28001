/*
 * Loads the filtered species list into activity.speciesList, then posts SpeciesLoadUiRunnable to
 * the UI thread; any exception skips the UI step silently.
 */
package org.zenlarix.nm_sightings.activities;

class SpeciesLoadRunnable implements Runnable
{
	final NMSightings_SpeciesListActivity activity;

	SpeciesLoadRunnable(NMSightings_SpeciesListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		try
		{
			activity.speciesList = activity.getFilteredSpeciesList();
			activity.runOnUiThread(new SpeciesLoadUiRunnable(this));
		} catch (Exception e)
		{
		}
	}
}
