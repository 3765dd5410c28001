/*
 * Log levels; SinkLogger tags trace calls VERBOSE, and ERROR always passes the filter.
 */
package com.daldato.library.logging;

/**
 * Log levels
 */
public enum LogLevel {
	DEBUG, 
	
	WARN, 
	
	INFO, 
	
	ERROR,
	
	VERBOSE
}
