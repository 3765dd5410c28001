/*
 * Callback adapter: when a zzcco arrives through a, its Status is passed to the held zzbaz by way
 * of bk.
 */
package com.google.android.gms.internal;

final class zzccn extends zzccv {
  private final zzbaz aEB;

  public zzccn(zzbaz resultHolder) {
    this.aEB = resultHolder;
  }

  @Override
  public final void a(zzcco statusResult) {
    this.aEB.bk(statusResult.oU());
  }
}
