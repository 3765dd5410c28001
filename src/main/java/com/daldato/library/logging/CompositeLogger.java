/*
 * Sends each log call to a fixed delegate and, while LogManager reports Android logging enabled,
 * also to an AndroidLogger created on first use and tagged with the logger name. The target list
 * is rebuilt on every call, so toggling the flag takes effect on the next message. The delegate
 * always receives the message first.
 */
package com.daldato.library.logging;



/**
 * Forwards to the delegate and, if Android logging is enabled, to an {@link AndroidLogger}.
 */
public class CompositeLogger extends MessageLogger {

    private final String loggerName;
	private final org.slf4j.Logger delegate;
	/** Android logger, created on demand */
	private AndroidLogger androidLogger;

	/**
	 * Creates a new CompositeLogger
     * @param newDelegate Original logger, which is always called
	 */
	CompositeLogger( String loggerName, org.slf4j.Logger newDelegate )
	{
		delegate = newDelegate;
        this.loggerName = loggerName;
		
		// The inherited name comes from the delegate, while the Android tag uses the loggerName
		// argument, so the two can differ; a null delegate fails here.
		name = delegate.getName();
	}

	//##########################################
	// Private methods
	//##########################################

    private boolean isAndroidLogEnabled()
    {
    	return LogManager.isAndroidLogEnabled();
    }

    /**
     * Returns one logger, or two with the Android logger second, as a fresh array for each
     * message.
     */
    private org.slf4j.Logger[] getActiveLoggers()
    {
    	org.slf4j.Logger[] list;
    	
    	if ( ! isAndroidLogEnabled() ) {
    		list = new org.slf4j.Logger[] { delegate };
    	}
    	else 
    	{
    		// Kept after Android logging is disabled again, so re-enabling reuses the same
    		// instance.
    		if ( androidLogger == null ) {
    			androidLogger = new AndroidLogger(loggerName);
    		}
    		list = new org.slf4j.Logger[] { delegate, androidLogger };
    	}
    	return list;
    }
    
	//##########################################
	// Logger methods
	//##########################################
    
	@Override
	public void trace(String msg) {
		for ( org.slf4j.Logger logger : getActiveLoggers() ) {
			logger.trace(msg);
		}
	}

	@Override
	public void debug(String msg) {
		for ( org.slf4j.Logger logger : getActiveLoggers() ) {
			logger.debug(msg);
		}
	}

	@Override
	public void info(String msg) {
		for ( org.slf4j.Logger logger : getActiveLoggers() ) {
			logger.info(msg);
		}
	}

	@Override
	public void warn(String msg) {
		for ( org.slf4j.Logger logger : getActiveLoggers() ) {
			logger.warn(msg);
		}
	}

	@Override
	public void error(String msg) {
		for ( org.slf4j.Logger logger : getActiveLoggers() ) {
			logger.error(msg);
		}
	}

}
