/*
 * Implements HistoryApi; the class body declares no members of its own.
 */
package com.google.android.gms.internal;

import com.google.android.gms.fitness.HistoryApi;

public final class zzbya implements HistoryApi {
}
