package com.daldato.library.logging;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;



/**
 * Caching factory creating one {@link CompositeLogger} per name,
 * each delegating to a {@link SinkLogger}.
 */
public class DefaultLoggerFactory implements org.slf4j.ILoggerFactory {

    private final ConcurrentMap loggers = new ConcurrentHashMap();

    /**
     * Constructing the factory replaces any sink set before with a new QueuedLogSink, which starts
     * the sender thread if it is the first sink.
     */
    public DefaultLoggerFactory()
    {
        // log into a queued sink
    	LogManager.setSink(new QueuedLogSink());
    }


    /**
     * Return the logger instance with the specified <code>name</code>.
     *
     * @param name the name of the logger instance to be returned
     * @return a logger instance    
     */
    @Override
    public org.slf4j.Logger getLogger( final String name ) 
    {
        return getOrCreateLogger( name );
    }

    /**
     * Obtain the cached logger referenced by <code>tag</code>, creating it on first use.
     *
     * @param tag the identifier of the logger instance that we seek
     * @return a logger instance
     */
    public CompositeLogger getOrCreateLogger( String tag ) 
    {
        // Fast path: once the tag is cached, no logger is allocated.
        CompositeLogger logger = (CompositeLogger) this.loggers.get( tag );
        if ( logger == null ) 
        {
            CompositeLogger newInstance = new CompositeLogger( tag, new SinkLogger(tag) );
            // putIfAbsent settles races: if another thread stored a logger first, that one is
            // returned and newInstance is dropped, so each tag maps to one logger.
            logger = (CompositeLogger) this.loggers.putIfAbsent( tag, newInstance );
            if ( logger == null ) 
            {
                // Check the tag name compliance.
                final String actualTag = tag;
                if ( !actualTag.equals(tag) && Log.isLoggable(DelegatingLoggerFactory.class.getSimpleName(), Log.WARN) ) 
                {
                    Log.i(DelegatingLoggerFactory.class.getSimpleName(), "SLF4J Logger name '" + tag + "' exceeds maximum length of 23 characters; using '" + actualTag + "' as the Android Log tag instead.");
                }

                logger = newInstance;
            }
        }
        return logger;
    }
}
