/*
 * Refreshes a MainListAdapter from the published items by re-sorting them with the adapter's sort
 * and display modes. It then restores any published selection, notifies the view and switches the
 * empty-list message on or off.
 */
package org.zenlarix.nm_list.adapter;

import org.zenlarix.nm_list.model.MainListModel;
import org.zenlarix.nm_list.publish.ListPublisher;
import org.zenlarix.nm_list.publish.SelectedIdPublisher;

class ItemsChangedRunnable implements Runnable {

	final MainListAdapter adapter;
	
	ItemsChangedRunnable(MainListAdapter adapter)
	{
		this.adapter = adapter;
	}
	@Override
	public void run() {
		MainListAdapter._logger.debug("ItemsChangedEvent");
		
		this.adapter.items = MainListModel.sortItems(ListPublisher.getInstance().getItems(),
			this.adapter.sortMode, this.adapter.displayMode);

	// set selected id before calling scrollTo...
	if (SelectedIdPublisher.getInstance().getSelectedId() >= 0) {
		this.adapter.presenter.setSelectedId(SelectedIdPublisher.getInstance().getSelectedId());
		this.adapter.presenter.scrollToSelected();
	}

	this.adapter.notifyDataSetChanged();

	// This check runs after notifying and on the newly sorted list, so an empty result shows the
	// no-entries view.
	if (this.adapter.items.size() == 0)
		this.adapter.presenter.showNoEntries();
	else
		this.adapter.presenter.hideNoEntries();
	}

}
