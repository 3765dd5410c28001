package org.zenlarix.nm_filter.helper;

/**
 * The kind of value a setting holds.
 */
public enum SettingType {
	/**
	 * The only kind; AppHost offers only boolean accessors to match.
	 */
	bool
}
