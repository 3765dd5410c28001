/*
 * UI-thread step after SpeciesLoadRunnable. It builds the list from the loaded species, and if
 * that leaves two entries or fewer, it switches to showAll with hideInternal set and rebuilds.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.communication.models.ImageAdvisorList;

class SpeciesLoadUiRunnable implements Runnable
{
	final SpeciesLoadRunnable parent;

	SpeciesLoadUiRunnable(SpeciesLoadRunnable speciesLoadRunnable)
	{
		this.parent = speciesLoadRunnable;
	}

	@Override
	public void run()
	{
		try
		{
			parent.activity.onSpeciesListResult(parent.activity.speciesList);
			// Example: a count of 2 triggers the fallback and a count of 3 does not. A null
			// adapter skips it.
			if (parent.activity.adapter != null && parent.activity.adapter.getCount() <= 2)
			{
				parent.activity.hideInternal = true;
				parent.activity.showAll = true;
				parent.activity.invalidateOptionsMenu();
				// The null argument asks for a rebuild from the state already held, now with
				// showAll set.
				parent.activity.onSpeciesListResult((ImageAdvisorList) null);
			}
		} catch (Exception e)
		{
		}
	}
}
