/*
 * Tracks at most one pending request: its id, its callback and its start time, all guarded by one
 * static lock. Registering a new request replaces the pending one and passes the old id to the old
 * callback's l. Completing by matching id, or by timeout, clears the state and reports through a.
 * Callbacks always run after the lock is released.
 */
package com.google.android.gms.internal;

public final class zzayu {
	private static final zzayo agw = new zzayo("RequestTracker");
	/**
	 * The lock is static, so every tracker instance synchronizes on the same monitor.
	 */
	public static final Object bDU = new Object();
	private zzayt bDT;
	private final com.google.android.gms.common.util.zze YX;
	/**
	 * A value of -1 means no request is pending.
	 */
	private long bBY;
	private long bDS;
	private long aMh;

	public zzayu(com.google.android.gms.common.util.zze clock, long timeoutMs) {
		this.YX = clock;
		this.bDS = timeoutMs;
		this.bBY = -1L;
		this.aMh = 0L;
	}
	
	private final void Ot() {
		this.bBY = -1L;
		this.bDT = null;
		this.aMh = 0L;
	}

	public final boolean Ou() {
		synchronized (bDU) {
			return this.bBY != -1L;
		}
	}

	public final void a(long requestId, zzayt callback) {
		long pendingRequestId;
		zzayt pendingCallback;
		synchronized (bDU) {
			pendingCallback = this.bDT;
			pendingRequestId = this.bBY;
			this.bBY = requestId;
			this.bDT = callback;
			this.aMh = YX.elapsedRealtime();
		}
		// The replaced callback runs outside the lock, so it never holds bDU while it runs.
		if (pendingCallback != null) {
			pendingCallback.l(pendingRequestId);
		}
	}

	/* Returns true where the request has already timed out. */
	public final boolean c(long currentTimeMs, int statusCode) {
		boolean isTimedOut = false;
		long result = 0L;
		zzayt pendingCallback = null;
		synchronized (bDU) {
			// For example, with a start of 1000 and a timeout of 5000, a check at 6000 times out,
			// while a check at 5999 does not.
			if (this.bBY != -1L
					&& currentTimeMs - this.aMh >= this.bDS) {
				agw.c("request %d timed out", Long.valueOf(this.bBY));
				result = this.bBY;
				pendingCallback = this.bDT;
				this.Ot();
				isTimedOut = true;
			}
		}
		if (pendingCallback != null) {
			pendingCallback.a(result, statusCode, null);
		}
		return isTimedOut;
	}

	public final boolean c(long requestId, int statusCode, Object result) {
		boolean isExpected = false;
		zzayt pendingCallback = null;
		synchronized (bDU) {
			// An id that differs from the pending one is ignored, so the method returns false and
			// makes no callback.
			if (this.bBY != -1L && this.bBY == requestId) {
				agw.c("request %d completed", Long.valueOf(this.bBY));
				pendingCallback = this.bDT;
				this.Ot();
				isExpected = true;
			}
		}
		if (pendingCallback != null) {
			pendingCallback.a(requestId, statusCode, result);
		}
		return isExpected;
	}

	public final void clear() {
		synchronized (bDU) {
			if (this.bBY != -1L) {
				this.Ot();
			}
		}
	}

	public final boolean test(long requestId) {
		synchronized (bDU) {
			return this.bBY != -1L && this.bBY == requestId;
		}
	}
}
