/*
 * Forwards a tap on a my-lists row to toggleMode with that row's mode. The boolean that toggleMode
 * returns is ignored.
 */
package org.zenlarix.nm_filter.objects.mylists;

import android.view.View;

import org.zenlarix.nm_support.menu.helper.FilterMode;

class FilterModeClickListener implements View.OnClickListener
{
	final MyListsFilter filter;
	final FilterMode mode;

	FilterModeClickListener(MyListsFilter filter, FilterMode mode)
	{
		this.filter =filter;
		this.mode =mode;

	}

	@Override
	public void onClick(View v) {

		filter.toggleMode(mode);
	}


}
