/*
 * Logger that forwards each level call unchanged to an SLF4J delegate.
 */
package com.daldato.library.logging;



/** Simple logger, which directly forwards to the delegate logging
 */
public class LoggerAdapter implements Logger {

	// delegate
	private final org.slf4j.Logger delegate;
	private final Class clazz;

	/** Constructor */
	public LoggerAdapter( org.slf4j.Logger delegate, Class clazz) { 
		this.delegate = delegate; 
		this.clazz = clazz;
	}
	
	@Override
	public void error(String msg) {
		delegate.error(msg);
	}

	@Override
	public void debug(String msg) {
		delegate.debug(msg);
	}

	@Override
	public void trace(String msg) {
		delegate.trace(msg);
	}

	@Override
	public void info(String msg) {
		delegate.info(msg);
	}

	@Override
	public void warn(String msg) {
		delegate.warn(msg);
	}

	@Override
	public CallerInfo getCallerInfo() {
		// Builds a new CallerInfo on each call from the delegate's name, resolving it as a class
		// name and falling back to LogManager when it names no class.
		return new CallerInfo(delegate);
	}
}
