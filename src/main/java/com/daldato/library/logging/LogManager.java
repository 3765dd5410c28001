/*
 * Static entry point of the logging library: it hands out loggers that wrap slf4j loggers together
 * with their class and owns the process-wide sink that events go to. All state is static and
 * shared: the disabled flag, the lazily built sink and a fixed null sink. After disableAll runs,
 * getSink returns only the null sink and the filter registry holds a catch-all rule. No method
 * here clears the flag again.
 */
package com.daldato.library.logging;



/**
 * A centralized entry point for logging purposes.
 * <p>The main entry point is the getLogger( Class type ) method.
 * So you should always use the current class as the input parameter.
 */
public class LogManager 
{
	private static boolean androidLogEnabled;


	/**
	 * Main entry point for logging.
	 * Delegates the creation of a logger to the used factory and wraps this logger in a LoggerAdapter
	 * @param clazz The class which will use the returned 'Logger'
	 * @return A new 'Logger' for the given class
	 */
	public static Logger getLogger( Class clazz )
	{
		final org.slf4j.Logger delegate = org.slf4j.LoggerFactory.getLogger(clazz);
		return new LoggerAdapter(delegate, clazz);
	}


	/**
	 * @return if Android logging is enabled
	 */
    public static boolean isAndroidLogEnabled() {
        return androidLogEnabled;
    }


	/**
	 * Sends the CLEAR_LOG_OUTPUT marker as an error log
	 */
	public static void clearLogOutput() {
		org.slf4j.LoggerFactory.getLogger(LogManager.class).error("CLEAR_LOG_OUTPUT");
	}


	/**
	 * Returns a logger for the class of the given object.
	 * 
	 * @param someObject object whose class names the logger; null gives a no-op logger
	 * @return
	 */
	public static Logger getLoggerFor(Object someObject)
	{
		// The no-op logger is tied to LogManager's own class because a null object has no class to
		// name it by.
		return (someObject == null) ? (new NoOpLogger(LogManager.class)) : LogManager.getLogger(someObject.getClass());
	}

	/**
	 * Help method allowing to ignore a class on the UDP logging port.
	 * @param clazz
	 */
	public static void ignoreClass(Class clazz) 
	{
		LogFilterRegistry.getInstance().addClassRule( clazz );;
	}

	/**
	 * disabled loggers will not do anything
	 */
	private static boolean disabled;

	public static boolean isDisabled() {
		return disabled;
	};
	
	/**
	 * Disables all loggers and stops the UDP sender.
	 */
	public static void disableAll() {
		// Memory tracing is switched off before the flag is set, so this last error is still
		// logged.
		if ( QueuedLogSink.isMemoryTracingEnabled() )
		{
			LogManager.getLogger( LogManager.class ).error("Memory tracing is enabled, it will be switched off as well\nOnly use DisableAll for production, it will unhook all loggers to save memory");
			QueuedLogSink.disableMemoryTracing();
		}
		
		// set loggers to disabled
		disabled = true;

		// stop UDP sender thread
		UdpSender.stop();
		
		LogFilterRegistry.getInstance().addCatchAllRule();
	}

    private static LogSink sink;
    private static LogSink nullSink = new NullLogSink();

    /**
     * @return The used log event sink, a null sink when disabled
     */
    public static synchronized LogSink getSink() {
    	// While disabled, the queued sink is never created or returned, even after setSink. The
    	// method is synchronized, so concurrent first calls build only one QueuedLogSink.
    	if ( isDisabled() ) {
    		return nullSink;
    	}
		
    	if ( sink == null ) {
    		sink = new QueuedLogSink();
    	}
    	
        return sink;
    }

    /** Set a custom sink to log into. */
    public static void setSink( LogSink newSink)  {
		// Passing null makes the next getSink call build a fresh QueuedLogSink.
		sink = newSink;
	}
}
