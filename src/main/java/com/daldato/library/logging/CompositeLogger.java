package com.daldato.library.logging;

import org.a.b_2;

/**
 * Forwards to the delegate and, if Android logging is enabled, to an {@link AndroidLogger}.
 */
public class CompositeLogger extends org.a.a.a_2 {

    private final String loggerName;
	private final b_2 delegate;
	/** Android logger, created on demand */
	private AndroidLogger androidLogger;

	/**
	 * Creates a new CompositeLogger
     * @param newDelegate Original logger, which is always called
	 */
	CompositeLogger( String loggerName, b_2 newDelegate )
	{
		delegate = newDelegate;
        this.loggerName = loggerName;
		
		name = delegate.getName();
	}

	//##########################################
	// Private methods
	//##########################################

    private boolean isAndroidLogEnabled()
    {
    	return LogManager.isAndroidLogEnabled();
    }

    private b_2[] getActiveLoggers()
    {
    	b_2[] list;
    	
    	if ( ! isAndroidLogEnabled() ) {
    		list = new b_2[] { delegate };
    	}
    	else 
    	{
    		if ( androidLogger == null ) {
    			androidLogger = new AndroidLogger(loggerName);
    		}
    		list = new b_2[] { delegate, androidLogger };
    	}
    	return list;
    }
    
	//##########################################
	// Logger methods
	//##########################################
    
	@Override
	public void trace(String msg) {
		for ( b_2 logger : getActiveLoggers() ) {
			logger.trace(msg);
		}
	}

	@Override
	public void debug(String msg) {
		for ( b_2 logger : getActiveLoggers() ) {
			logger.debug(msg);
		}
	}

	@Override
	public void info(String msg) {
		for ( b_2 logger : getActiveLoggers() ) {
			logger.info(msg);
		}
	}

	@Override
	public void z(String msg) {
		for ( b_2 logger : getActiveLoggers() ) {
			logger.z(msg);
		}
	}

	@Override
	public void error(String msg) {
		for ( b_2 logger : getActiveLoggers() ) {
			logger.error(msg);
		}
	}

}
