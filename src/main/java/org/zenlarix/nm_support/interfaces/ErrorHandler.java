package org.zenlarix.nm_support.interfaces;

/**
 * Allows to receive exceptions together with a message
 */
public interface ErrorHandler
{
	/**
	 * Called with the exception and a message to report with it.
	 */
	public void onError(Exception ex, String message );
}
