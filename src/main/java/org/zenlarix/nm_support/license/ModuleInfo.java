/*
 * Declares accessors for a module's type and its identifier string.
 */
package org.zenlarix.nm_support.license;

public interface ModuleInfo {
	
	NMModuleType getModuleType();
	
	String getIdentifier();
}
