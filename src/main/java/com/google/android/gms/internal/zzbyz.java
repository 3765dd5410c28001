/*
 * Implements SessionsApi; the class body declares no members of its own.
 */
package com.google.android.gms.internal;

import com.google.android.gms.fitness.SessionsApi;

public final class zzbyz implements SessionsApi {
}
