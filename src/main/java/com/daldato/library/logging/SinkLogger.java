/*
 * Turns each log call into a LogEventImpl carrying the logger name, message and level, and
 * publishes it to the sink that LogManager holds. Trace is recorded as VERBOSE. Nothing is built
 * while LogManager reports logging disabled, and dispatch checks again, so an event is still
 * dropped if logging is disabled between building and publishing. The sink is looked up for each
 * event, so replacing it in LogManager redirects later messages.
 */
package com.daldato.library.logging;

/** Logger turning each message into a {@link LogEventImpl} for the current sink. */
public class SinkLogger extends MessageLogger {

	SinkLogger( String name )
	{
        this.name = name;
	}
	
	//##########################################
	// Logger methods
	//##########################################
    
	@Override
	public void trace(String msg) {
    	if ( ! LogManager.isDisabled() )
    	{
	        LogEventImpl event = createEvent();
	        event.setLoggerName(name);
	        
	        event.setMessage(msg);
	        event.setLevel(LogLevel.VERBOSE);
	
	        dispatch(event);    		
    	}
	}

	@Override
	public void debug(String msg) {
    	if ( ! LogManager.isDisabled() )
    	{		
	        LogEventImpl event = createEvent();
	        event.setLoggerName(name);
	        
	        event.setMessage(msg);
	        event.setLevel(LogLevel.DEBUG);
	
	        dispatch(event);
    	}
	}

	@Override
	public void info(String msg) {
    	if ( ! LogManager.isDisabled() )
    	{		
	        LogEventImpl event = createEvent();
	        event.setLoggerName(name);
	        
	        event.setMessage(msg);
	        event.setLevel(LogLevel.INFO);
	
	        dispatch(event);
    	}
	}

	@Override
	public void warn(String msg) {
    	if ( ! LogManager.isDisabled() )
    	{		
	        LogEventImpl event = createEvent();
	        event.setLoggerName(name);
	        
	        event.setMessage(msg);
	        event.setLevel(LogLevel.WARN);
	        
	        dispatch(event);
    	}
	}

	@Override
	public void error(String msg) {
    	if ( ! LogManager.isDisabled() )
    	{		
	        LogEventImpl event = createEvent();
	        event.setLoggerName(name);
	        
	        event.setMessage(msg);
	        event.setLevel(LogLevel.ERROR);
	        
	        dispatch(event);
    	}
	}

    private LogEventImpl createEvent()
    {
        return new LogEventImpl();
    }

    private void dispatch( LogEventImpl event ) {
    	if ( ! LogManager.isDisabled() )
    	{            
    		// With the QueuedLogSink that DefaultLoggerFactory installs, publish queues the event
    		// and wakes the UDP sender thread.
    		LogManager.getSink().publish( event );
    	}
    }


}
