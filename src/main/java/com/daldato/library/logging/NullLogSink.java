package com.daldato.library.logging;

/**
 *  A dummy implementation which ignores all log data.
 *  To be used, when all loggers become disabled
 */
public class NullLogSink implements LogSink {

	/**
	 * Chosen by LogManager.getSink while loggers are disabled; events are dropped.
	 */
	@Override
	public void publish( LogEvent event ) {
		// do nothing
	}
}
