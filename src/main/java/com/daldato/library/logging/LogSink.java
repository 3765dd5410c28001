package com.daldato.library.logging;

/**
 * Receives the log events to be published.
 */
public interface LogSink
{
    /**
     * Publishes the given event.
     */
    void publish( LogEvent event );
}
