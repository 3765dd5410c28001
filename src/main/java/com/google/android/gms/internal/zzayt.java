/*
 * A callback taking a request id with a status and a result, or a request id alone.
 */
package com.google.android.gms.internal;

public interface zzayt {
	void a(long requestId, int statusCode, Object result);
	void l(long requestId);
}
