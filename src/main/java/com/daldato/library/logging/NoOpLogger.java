package com.daldato.library.logging;

import java.lang.reflect.Type;

/** A NoOp Logger, which does not do anything.
 */
public class NoOpLogger implements Logger {

	private Type type;
	
	/** Constructor which keeps the given type */
	public NoOpLogger(Type valueType) {
		// The type is only kept; the no-argument constructor leaves it null.
		this.type = valueType;
	}
	
	/** Default Constructor without argument */ 
	public NoOpLogger() {	
	}

	@Override
	public void error(String msg) {
	}
	@Override
	public void debug(String msg) {
	}
	@Override
	public void trace(String msg) {
	}
	@Override
	public void info(String msg) {
	}
	@Override
	public void warn(String msg) {
	}

	@Override
	public CallerInfo getCallerInfo() {
		// Reports UnknownCaller, because no SLF4J logger stands behind this object.
		CallerInfo result = new CallerInfo(null);		
		return result;
	}
}
