package com.daldato.library.logging;



/**
 * Information about the class of a logger's caller.
 */
public class CallerInfo {

	private Class callerClass;
	private String callerName;
	
	/**
	 * These flags are not set here and start false.
	 */
	public boolean isTracing;
	
	public boolean isLoggingEnabled;

	public boolean isLoggable;
	
	public CallerInfo(org.slf4j.Logger logger)
	{
		if ( logger == null ) {
			callerClass = UnknownCaller.class;
			callerName = UnknownCaller.class.getName();
		}
		else {
			callerName = logger.getName();

			try {
				// Class.forName also initializes the class; a name that is not a loadable class
				// falls back to LogManager.
				callerClass = Class.forName( callerName );
			} catch (Exception e) {
				// the name is no class name
				callerClass = LogManager.class;
			}
		}
	}
}
