package org.zenlarix.nm_filter.helper;

/**
 * A panel of the filter drawer that has levels of its own to step back through.
 */
public interface FilterPanel extends FilterItem {

	/**
	 * Steps back one level; false when already at the panel's top level.
	 */
	boolean goBack();
}
