package com.daldato.library.logging;

/**
 * Logger interface of this library
 */
public interface Logger 
{
    // Supported Log levels
    
    public void error( String msg );
    public void debug( String msg );
    /**
     * SinkLogger records trace at LogLevel.VERBOSE; the other methods map to the levels of the
     * same name.
     */
    public void trace( String msg );
    public void info( String msg );
    public void warn( String msg );

    /** Information about the class associated with the logger. */
    public CallerInfo getCallerInfo();
}
