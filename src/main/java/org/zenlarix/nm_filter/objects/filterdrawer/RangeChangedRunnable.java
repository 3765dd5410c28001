package org.zenlarix.nm_filter.objects.filterdrawer;

class RangeChangedRunnable implements Runnable
{
	final DrawerFilter drawer;

	RangeChangedRunnable(final DrawerFilter drawer)
	{
		this.drawer =drawer;
	}

	/**
	 * Runs on the main thread for currentEntryState events. It republishes the root's full id
	 * set so range changes reach the same data holder as toggles.
	 */
	@Override
	public void run() {
		DrawerFilter._logger.debug("============ _filterRangeControlChangedRunnable "+drawer.rootItem.getSelectedIds().size());
		drawer.filterState.clickfilterState.setSelected(
				drawer.rootItem.getSelectedIds(), drawer.rootItem.isResettable());
		drawer.updateResetVisibility();
	}

}
