/*
 * Operation that passes only the stored PendingIntent and a zzccn adapter to zzcdj. The adapter
 * holds this operation, so the eventual status is delivered to it.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;

final class zzccl extends zzccm {
  private PendingIntent bWm;
  @Override
  protected final void a(Api.zzb client) {
    zzcdj fusedLocationClientImpl = (zzcdj) client;
    zzccn resultCallbackAdapter = new zzccn(this);
    fusedLocationClientImpl.a(this.bWm, resultCallbackAdapter);
  }
}
