package org.zenlarix.nm_support.util;

/**
 * Defines the Mode the Application is currently running in
 */
public enum OperationMode {
    /**
     * The Production Mode is used for Released Software
     */
    Productive,
    /**
     * The Debug Mode is used for Internal Test Release Software
     */
    Debug
	
}
