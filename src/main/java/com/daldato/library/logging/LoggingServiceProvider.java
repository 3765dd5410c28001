/*
 * Registers this library with SLF4J as its service provider. Loggers come from a
 * DelegatingLoggerFactory and markers from SLF4J's basic marker factory. MDC calls go to a no-op
 * adapter, so values put there are not kept.
 */
package com.daldato.library.logging;

import org.slf4j.ILoggerFactory;
import org.slf4j.IMarkerFactory;
import org.slf4j.helpers.BasicMarkerFactory;
import org.slf4j.helpers.NOPMDCAdapter;
import org.slf4j.spi.MDCAdapter;
import org.slf4j.spi.SLF4JServiceProvider;

/** Binds SLF4J's LoggerFactory to this library's {@link DelegatingLoggerFactory}. */
public class LoggingServiceProvider implements SLF4JServiceProvider {

	private final ILoggerFactory loggerFactory = new DelegatingLoggerFactory();
	private final IMarkerFactory markerFactory = new BasicMarkerFactory();
	private final MDCAdapter mdcAdapter = new NOPMDCAdapter();

	@Override
	public ILoggerFactory getLoggerFactory() {
		return loggerFactory;
	}

	@Override
	public IMarkerFactory getMarkerFactory() {
		return markerFactory;
	}

	@Override
	public MDCAdapter getMDCAdapter() {
		return mdcAdapter;
	}

	@Override
	public String getRequestedApiVersion() {
		return "2.0.99";
	}

	/**
	 * Nothing is set up here: the three factories are already built when the provider is
	 * constructed.
	 */
	@Override
	public void initialize() {
	}
}
