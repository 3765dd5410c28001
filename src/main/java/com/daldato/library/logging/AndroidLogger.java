/*
 * Writes each message straight to the Android log, with the name given at construction as tag;
 * trace maps to verbose, and the other levels to their like-named calls.
 */
package com.daldato.library.logging;

import android.util.Log;

/**
 * Logger writing to android.util.Log, using the logger name as tag.
 */
public class AndroidLogger extends MessageLogger {

	AndroidLogger( String name ) {
		this.name = name;
	}

	@Override
	public void trace(String msg) {
		Log.v(name, msg);
	}
	@Override
	public void debug(String msg) {
		Log.d(name, msg);
	}
	@Override
	public void info(String msg) {
		Log.i(name, msg);
	}
	@Override
	public void warn(String msg) {
		Log.w(name, msg);
	}
	@Override
	public void error(String msg) {
		Log.e(name, msg);
	}
}
