/*
 * Implements RecordingApi; the class body declares no members of its own.
 */
package com.google.android.gms.internal;

import com.google.android.gms.fitness.RecordingApi;

public final class zzbyl implements RecordingApi {
}
