/*
 * Base for zzbcd's background steps. run takes the shared lock and skips Pd if the thread was
 * interrupted, as Pi's cancel(true) does to running futures. Any RuntimeException from Pd is
 * passed to bGK.b, and the lock is released in every case.
 */
package com.google.android.gms.internal;

abstract class zzbcn
  implements Runnable
{
  private zzbcd bGZ;
  
  zzbcn(zzbcd owner)
  {
    bGZ = owner;
  }
  
  protected abstract void Pd();
  
  @Override
  public void run()
  {
    bGZ.bGg.lock();
    try
    {
      if (Thread.interrupted()) {
        return;
      }
      Pd();
    }
    catch (RuntimeException e)
    {
      bGZ.bGK.b(e);
    }
    finally
    {
      bGZ.bGg.unlock();
    }
  }
}
