/*
 * Background step-0 task, run under the lock by zzbcn. apV.aa is checked only when some client
 * reports tm(). A nonzero result fails the whole connection through zzbch if a required client
 * reports tm() or every client does. Otherwise it starts the sign-in client when bGU is set and
 * binds each client, except that a client reporting tm() gets code 16 through zzbci when
 * availability is nonzero.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.zzj;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class zzbcg
  extends zzbcn
{
  final zzbcd bGZ;
  private final Map bHb;
  
  public zzbcg(zzbcd owner, Map listeners)
  {
    super(owner);
    bGZ = owner;
    bHb = listeners;
  }
  
  @Override
  public final void Pd()
  {
    boolean checkAvailability = true;
    int availability = 0;
    Iterator iterator = bHb.keySet().iterator();
    boolean requiredSignIn = true;
    boolean hasOptionalSignIn = false;
    boolean requiredSignInMissing;
    while (true)
    {
      if (!iterator.hasNext())
      {
        // The scan ended with no required client reporting tm(), so availability is checked only
        // if an optional one does.
        checkAvailability = hasOptionalSignIn;
        requiredSignInMissing = false;
        break;
      }
      Api.zze client = (Api.zze)iterator.next();
      if (client.tm())
      {
        if (!((zzbcf)bHb.get(client)).bFU)
        {
          // A required client reporting tm() stops the scan, and checkAvailability stays true.
          requiredSignInMissing = true;
          break;
        }
        hasOptionalSignIn = true;
      }
      else
      {
        requiredSignIn = false;
      }
    }
    if (checkAvailability) {
      availability = bGZ.apV.aa(bGZ.mContext);
    }
    // Example: client A reports tm() and is optional, client B does not report tm(), and
    // availability is nonzero. Nothing fails here; B binds and A receives code 16.
    if ((availability != 0) && ((requiredSignInMissing) || (requiredSignIn)))
    {
      ConnectionResult result = new ConnectionResult(availability, null);
      bGZ.bGK.a(new zzbch(this, bGZ, result));
      return;
    }
    if (bGZ.bGU) {
      bGZ.bGS.connect();
    }
    for (Api.zze client : (Set<Api.zze>)bHb.keySet())
    {
      zzj listener = (zzj)bHb.get(client);
      if ((client.tm()) && (availability != 0)) {
        bGZ.bGK.a(new zzbci(this, bGZ, listener));
      } else {
        client.a(listener);
      }
    }
  }
}
