package org.zenlarix.nm_filter.helper;

import android.content.Context;
import android.view.View;

/**
 * Entry in the filter drawer. The drawer opens it, resets it and checks isDefaultState() on back.
 */
public interface FilterItem {
	
	/**
	 * @return true if the current selection is the filter's default selection
	 */
	public abstract boolean isDefaultState();

	public abstract FilterType getFilterType();

	/**
	 * Resets the filter's current selection.
	 */
	public abstract void reset();

	/**
	 * Called on every show; the result replaces the drawer's whole content.
	 */
	public abstract View createView(Context context);

	/**
	 * @return true if the drawer should open with this filter selected
	 */
	public abstract boolean isSelectedByDefault();

	public abstract boolean isEnabled();
}
