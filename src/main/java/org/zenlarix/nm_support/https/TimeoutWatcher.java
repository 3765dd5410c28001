/*
 * Runs as a watcher that spins until a shared done flag becomes true or the owner's read timeout
 * has elapsed. If the request is still not done, it sets a shared timed-out flag. The one-element
 * boolean arrays let the watcher and the request share these flags by reference.
 */
package org.zenlarix.nm_support.https;

import java.util.Date;

class TimeoutWatcher implements Runnable {
	
	final HttpRequest owner;
	final boolean[] timedOut;
	final boolean[] done;
	final String label;
	
	TimeoutWatcher(HttpRequest owner, boolean[] timedOut, boolean[] done, String label) {
		this.owner = owner;
		this.timedOut = timedOut;
		this.done = done;
		this.label = label;
	}

	@Override
	public void run() {
		timedOut[0] = false;
		long l = new Date().getTime();
		long now = new Date().getTime();
		// Busy-waits until the request is done or the read timeout has passed.
		while (now < l + owner.readTimeout && !done[0]) {
			now = new Date().getTime();
		}
		if(!done[0]) {
			HttpRequest._logger.trace("Timed out " + now + " - " + l + " - TIME LEFT: " + (l+ owner.readTimeout - now) + " " + label);
			timedOut[0] = true;
		}
	}	
}
