/*
 * Interface for mapping an Integer value and supplying display labels.
 */
package org.zenlarix.nm_filter.helper;

public interface ValueConverter {
	
	Integer convert(Integer value);
	
	String[] getLabels();
}
