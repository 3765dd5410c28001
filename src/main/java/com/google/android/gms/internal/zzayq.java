/*
 * Declares five callbacks that take no arguments and return nothing.
 */
package com.google.android.gms.internal;

public interface zzayq {
	void qI();
	void qJ();
	void qK();
	void qL();
	void sv();
}
