package com.daldato.library.logging;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.MessageFormatter;

/**
 * Base of this library's SLF4J loggers: every level is enabled, and calls with arguments
 * are formatted and handed to the one-string method of their level.
 */
public abstract class MessageLogger extends LegacyAbstractLogger {

	/**
	 * Every level reports enabled, so callers never skip building a message.
	 */
	@Override
	public boolean isTraceEnabled() {
		return true;
	}

	@Override
	public boolean isDebugEnabled() {
		return true;
	}

	@Override
	public boolean isInfoEnabled() {
		return true;
	}

	@Override
	public boolean isWarnEnabled() {
		return true;
	}

	@Override
	public boolean isErrorEnabled() {
		return true;
	}

	@Override
	protected String getFullyQualifiedCallerName() {
		return null;
	}

	/**
	 * Each subclass has to override the one-string level methods, because the inherited ones route
	 * back here.
	 */
	@Override
	protected void handleNormalizedLoggingCall(Level level, Marker marker, String pattern, Object[] arguments, Throwable throwable) {
		// "{}" placeholders are filled in order, e.g. "took {} ms" with [5] gives "took 5 ms".
		String msg = MessageFormatter.basicArrayFormat(pattern, arguments);
		if (throwable != null) {
			// Only the throwable's toString is appended; no stack trace is written.
			msg = msg + " " + throwable;
		}
		switch (level) {
			case TRACE: trace(msg); break;
			case DEBUG: debug(msg); break;
			case INFO: info(msg); break;
			case WARN: warn(msg); break;
			// ERROR falls through to here.
			default: error(msg); break;
		}
	}
}
