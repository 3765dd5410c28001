/*
 * Step-1 background task. It stores the scopes from Pj into bFW.bHq, then calls a on each listed
 * client with the account bGW from sign-in, which stays null if sign-in never set it, and those
 * scopes.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

import java.util.ArrayList;

final class zzbcj
  extends zzbcn
{
  private zzbcd bGZ;
  private final ArrayList bHf;
  
  public zzbcj(zzbcd owner, ArrayList clients)
  {
    super(owner);
    bGZ = owner;
    bHf = clients;
  }
  
  @Override
  public final void Pd()
  {
    bGZ.bGK.bFW.bHq = bGZ.Pj();
    ArrayList clients = bHf;
    int size = clients.size();
    int i = 0;
    while (i < size)
    {
      Object client = clients.get(i);
      i++;
      ((Api.zze)client).a(bGZ.bGW, bGZ.bGK.bFW.bHq);
    }
  }
}
