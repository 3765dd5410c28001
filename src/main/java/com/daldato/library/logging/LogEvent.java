package com.daldato.library.logging;

/**
 * Represents a log event ready to be sent
 */
public interface LogEvent {

    /**
     * Class from which the event originated from
     */
	public Class getSourceClass();
	
    /**
     * The log level of the message
     */
    public LogLevel getLevel();

    /**
     * Transforms the {@link LogEvent} into an XML string.
     */
    public String toXml();
}
