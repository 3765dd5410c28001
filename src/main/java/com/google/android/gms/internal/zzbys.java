/*
 * Implements SensorsApi; the class body declares no members of its own.
 */
package com.google.android.gms.internal;

import com.google.android.gms.fitness.SensorsApi;

public final class zzbys implements SensorsApi {
}
