/*
 * Serves slf4j loggers by lazily creating one shared DefaultLoggerFactory and forwarding every
 * getLogger call to it.
 */
package com.daldato.library.logging;



public class DelegatingLoggerFactory implements org.slf4j.ILoggerFactory 
{
	private static org.slf4j.ILoggerFactory factory = null;

	private static synchronized org.slf4j.ILoggerFactory getFactory() {
		if ( factory == null ) {
			factory =  new DefaultLoggerFactory();
		}
		return factory;
	}

    @Override
	public org.slf4j.Logger getLogger(String name) {
		return getFactory().getLogger(name);
	}
}
