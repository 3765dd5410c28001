/*
 * Declares three checks for whether a given identifier, value or type is present.
 */
package org.zenlarix.nm_support.license;

public interface LicenseChecker2 {
	
	boolean hasIdentifier(String identifier);
	
	boolean hasValue(String value);
	
	boolean hasType(String type);
}
