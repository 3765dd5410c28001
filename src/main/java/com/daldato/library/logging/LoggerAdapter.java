package com.daldato.library.logging;

import org.a.b_2;

/** Simple logger, which directly forwards to the delegate logging
 */
public class LoggerAdapter implements Logger {

	// delegate
	private final b_2 delegate;
	private final Class clazz;

	/** Constructor */
	public LoggerAdapter( b_2 delegate, Class clazz) { 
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
		delegate.z(msg);
	}

	@Override
	public CallerInfo getCallerInfo() {
		return new CallerInfo(delegate);
	}
}
