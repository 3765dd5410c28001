/*
 * Declares a method taking namespace, message, request id and destination that may throw
 * IOException, plus a method returning a long.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public interface zzays {
	void a(String namespace, String message, long requestId, String destinationId) throws IOException;
	long qM();
}
