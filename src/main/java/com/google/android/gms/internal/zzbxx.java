/*
 * Implements GoalsApi; the class body declares no members of its own.
 */
package com.google.android.gms.internal;

import com.google.android.gms.fitness.GoalsApi;

public final class zzbxx implements GoalsApi {
}
