package com.daldato.library.identity.shared;

/**
 * Something identified by a single string value.
 */
public interface Identifier {
	
	/**
	 * The string format is up to each implementation; nothing here rules out null.
	 */
	String getIdentifier();
}
