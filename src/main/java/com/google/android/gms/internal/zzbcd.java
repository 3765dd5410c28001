/*
 * Runs connecting in two steps tracked by bGO: step 0 binds each client's service and may run a
 * sign-in client, and step 1 connects the clients. bGP counts the callbacks still expected in the
 * current step. Each callback calls Pe, and when the count reaches zero with no stored failure,
 * the code moves on: Pf enters step 1 and Pg finishes. Failures are ranked by api priority in bGx
 * and bGN. The method i cancels the futures in bGY, drops the sign-in client and reports the
 * result. zzbcf, zzbcm and zzbcn take the shared lock bGg around their work on this state.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.zzal;
import com.google.android.gms.common.internal.zzbr;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.common.internal.zzr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;

public final class zzbcd
  implements zzbcw
{
  /**
   * Flag from the sign-in response; when it is true, Pg passes bGW and bGX to the sign-in client.
   */
  private boolean apG;
  /**
   * Priority of the api whose failure is held in bGx; a lower value wins.
   */
  private int bGN;
  /**
   * Callbacks still expected in the current step; set to bHp.size() when each step starts.
   */
  private int bGP;
  /**
   * Sign-in client; begin creates it only when bGU is set.
   */
  zzctk bGS;
  /**
   * Starts true and is cleared when a required api's client reports tl(); h uses it to decide
   * whether a failed sign-in can be skipped.
   */
  private boolean bGT;
  /**
   * Whether step 0 uses the sign-in client; while it is set, Pf waits for bGV.
   */
  boolean bGU;
  /**
   * Set once the sign-in response succeeds.
   */
  private boolean bGV;
  zzal bGW;
  private boolean bGX;
  /**
   * Failure kept for reporting once the current step's callbacks are all in.
   */
  private ConnectionResult bGx;
  /**
   * Current step: 0 for service binding and sign-in, 1 for connecting the clients.
   */
  private int bGO = 0;
  /**
   * Bundles from step-1 callbacks, merged and passed on by Pg.
   */
  private final Bundle bGQ = new Bundle();
  /**
   * Keys of optional apis whose clients report tl(); Ph marks them failed if sign-in is skipped.
   */
  private final Set<Api.zzc> bGR = new HashSet<>();
  /**
   * Futures of submitted background steps; Pi cancels and clears them.
   */
  private ArrayList<Future<?>> bGY = new ArrayList<>();
  final zzbcx bGK;
  private final zzq aqH;
  /**
   * Maps each Api to its Boolean optional flag; begin reads it.
   */
  private final Map bGn;
  final com.google.android.gms.common.zze apV;
  private final Api.zza ant;
  final Lock bGg;
  final Context mContext;
  
  public zzbcd(zzbcx controller, zzq clientSettings, Map optionalApis, com.google.android.gms.common.zze apiAvailability, Api.zza signInClientBuilder, Lock lock, Context context)
  {
    bGK = controller;
    aqH = clientSettings;
    bGn = optionalApis;
    apV = apiAvailability;
    ant = signInClientBuilder;
    bGg = lock;
    mContext = context;
  }
  
  // Counts down the callbacks still expected for the current step; true once all have arrived without failure.
  final boolean Pe()
  {
    // Example: with three clients bGP starts at 3. The third call reaches 0 and returns true. A
    // fourth call drops it to -1 and fails the connection with code 8.
    bGP -= 1;
    if (bGP > 0) {
      return false;
    }
    if (bGP < 0)
    {
      Log.w("GoogleApiClientConnecting", bGK.bFW.Po());
      Log.wtf("GoogleApiClientConnecting", "GoogleApiClient received too many callbacks for the given step. Clients may be in an unexpected state; GoogleApiClient will now disconnect.", new Exception());
      i(new ConnectionResult(8, null));
      return false;
    }
    if (bGx != null)
    {
      // Copies the failing api's priority into bHH before reporting the stored failure.
      bGK.bHH = bGN;
      i(bGx);
      return false;
    }
    return true;
  }
  
  final void Pf()
  {
    // Proceeds only when all step-0 callbacks are in and, if sign-in is used, sign-in has
    // succeeded. Both Pe and the sign-in response call this method, so whichever arrives last
    // moves the connection on.
    if ((bGP == 0) && ((!bGU) || (bGV)))
    {
      ArrayList clients = new ArrayList<>();
      bGO = 1;
      // Every client counts here, including those already failed in bHE. Those are counted off
      // right below, so if every client had failed, Pe reaches zero and Pg finishes here.
      bGP = bGK.bHp.size();
      for (Api.zzc key : (Set<Api.zzc>)bGK.bHp.keySet())
      {
        if (bGK.bHE.containsKey(key))
        {
          if (Pe()) {
            Pg();
          }
          continue;
        }
        clients.add((Api.zze)bGK.bHp.get(key));
      }
      if (!clients.isEmpty()) {
        // The remaining clients connect in zzbcj on a thread from zzbda.Pr(). The future is kept
        // in bGY so Pi can cancel it.
        bGY.add(zzbda.Pr().submit(new zzbcj(this, clients)));
      }
    }
  }
  
  /**
   * Finishes connecting. After bGK.Pq it runs zzbce in the background. If apG is set, it gives bGW
   * and bGX to the sign-in client, then disconnects that client without signing out. It
   * disconnects each client whose key has a failure in bHE, and reports bGQ, or null when bGQ is
   * empty, through bHI.F.
   */
  private final void Pg()
  {
    bGK.Pq();
    zzbda.Pr().execute(new zzbce(this));
    if (bGS != null)
    {
      if (apG) {
        bGS.a(bGW, bGX);
      }
      bt(false);
    }
    for (Api.zzc key : (Set<Api.zzc>)bGK.bHE.keySet()) {
      ((Api.zze)bGK.bHp.get(key)).disconnect();
    }
    Bundle bundle = bGQ.isEmpty() ? null : bGQ;
    bGK.bHI.F(bundle);
  }
  
  /**
   * Skips sign-in. It empties bFW.bHq and records code 17 for each key in bGR that has no result
   * yet, so those apis count as failed.
   */
  final void Ph()
  {
    bGU = false;
    bGK.bFW.bHq = Collections.emptySet();
    for (Api.zzc key : bGR) {
      if (!bGK.bHE.containsKey(key)) {
        bGK.bHE.put(key, new ConnectionResult(17, null));
      }
    }
  }
  
  // Cancels all background steps that are still queued or running.
  private final void Pi()
  {
    ArrayList<Future<?>> futures = bGY;
    int size = futures.size();
    int i = 0;
    while (i < size)
    {
      Object future = futures.get(i);
      i++;
      ((Future)future).cancel(true);
    }
    bGY.clear();
  }
  
  /**
   * Starts from aqH.ut() and adds the scopes of each optional api in aqH.uv() whose key has no
   * failure in bHE; returns an empty set when aqH is null.
   */
  final Set Pj()
  {
    if (aqH == null) {
      return Collections.emptySet();
    }
    Set scopes = new HashSet<>(aqH.ut());
    Map optionalSettings = aqH.uv();
    for (Api api : (Set<Api>)optionalSettings.keySet()) {
      if (!bGK.bHE.containsKey(api.tk())) {
        scopes.addAll(((zzr)optionalSettings.get(api)).aeM);
      }
    }
    return scopes;
  }
  
  /**
   * Handles the sign-in response, valid only in step 0. On success it stores the account and flags
   * and tries Pf, but a failed account lookup inside that response fails the connection. An
   * unsuccessful sign-in is skipped through Ph when h allows it; otherwise it fails the
   * connection.
   */
  final void a(zzctx response)
  {
    if (!eE(0)) {
      return;
    }
    ConnectionResult result = response.ub();
    if (result.te())
    {
      zzbr accountResponse = response.UZ();
      ConnectionResult accountResult = accountResponse.ub();
      if (!accountResult.te())
      {
        String str = String.valueOf(accountResult);
        int capacity = String.valueOf(str).length() + 48;
        Log.wtf("GoogleApiClientConnecting", new StringBuilder(capacity).append("Sign-in succeeded with resolve account failure: ").append(str).toString(), new Exception());
        i(accountResult);
        return;
      }
      bGV = true;
      bGW = accountResponse.ua();
      apG = accountResponse.uc();
      bGX = accountResponse.ud();
      Pf();
      return;
    }
    if (h(result))
    {
      Ph();
      Pf();
      return;
    }
    i(result);
  }
  
  // Keeps the failure of the highest-priority api, preferring resolvable failures when requested.
  final void b(ConnectionResult result, Api api, boolean requireResolvable)
  {
    int priority = api.ti().getPriority();
    // Example: a failure at priority 2 replaces one held at priority 3 but not one at priority 1.
    // Every result is still written to bHE, even when it is not kept in bGx.
    if (((!requireResolvable) || (result.td()) || (apV.dg(result.getErrorCode()) != null)) && ((bGx == null) || (priority < bGN)))
    {
      bGx = result;
      bGN = priority;
    }
    bGK.bHE.put(api.tk(), result);
  }
  
  /**
   * Disconnects the sign-in client and clears bGW, leaving bGS set. It signs out first only when
   * the client is connected and signOut is true.
   */
  private final void bt(boolean signOut)
  {
    if (bGS != null)
    {
      if ((bGS.isConnected()) && (signOut)) {
        bGS.US();
      }
      bGS.disconnect();
      bGW = null;
    }
  }
  
  /**
   * Returns true only when bGO equals step; otherwise it logs the mismatch and fails the
   * connection with code 8.
   */
  final boolean eE(int step)
  {
    if (bGO != step)
    {
      Log.w("GoogleApiClientConnecting", bGK.bFW.Po());
      String str = String.valueOf(this);
      int capacity = String.valueOf(str).length() + 23;
      Log.w("GoogleApiClientConnecting", new StringBuilder(capacity).append("Unexpected callback in ").append(str).toString());
      int remaining = bGP;
      Log.w("GoogleApiClientConnecting", new StringBuilder(33).append("mRemainingConnections=").append(remaining).toString());
      String current = String.valueOf(eF(bGO));
      String expected = String.valueOf(eF(step));
      int length = String.valueOf(current).length() + 70 + String.valueOf(expected).length();
      Log.wtf("GoogleApiClientConnecting", new StringBuilder(length).append("GoogleApiClient connecting is in step ").append(current).append(" but received callback for step ").append(expected).toString(), new Exception());
      i(new ConnectionResult(8, null));
      return false;
    }
    return true;
  }
  
  private static String eF(int step)
  {
    switch (step)
    {
    case 0: 
      return "STEP_SERVICE_BINDINGS_AND_SIGN_IN";
    case 1: 
      return "STEP_GETTING_REMOTE_SERVICE";
    default: 
      return "UNKNOWN";
    }
  }
  
  /**
   * True when sign-in may be skipped: no required api's client reported tl(), and result.td() is
   * false.
   */
  final boolean h(ConnectionResult result)
  {
    return (bGT) && (!result.td());
  }
  
  /**
   * Fails the connection. It cancels background steps, drops the sign-in client (signing out when
   * result.td() is false), calls bGK.j and reports result through bHI.g.
   */
  final void i(ConnectionResult result)
  {
    Pi();
    bt(!result.td());
    bGK.j(result);
    bGK.bHI.g(result);
  }
  
  /**
   * Step-1 failure callback. It records the result, and when the count reaches zero, Pe either
   * reports the stored failure or lets Pg finish.
   */
  @Override
  public final void a(ConnectionResult result, Api api, boolean optional)
  {
    if (!eE(1)) {
      return;
    }
    b(result, api, optional);
    if (Pe()) {
      Pg();
    }
  }
  
  /**
   * Starts step 0. It resets the state, builds one zzbcf listener per api in bGn and decides
   * whether to use sign-in. It then sets bGP to the client count and submits zzbcg to bind the
   * services.
   */
  @Override
  public final void begin()
  {
    bGK.bHE.clear();
    bGU = false;
    bGx = null;
    bGO = 0;
    bGT = true;
    bGV = false;
    apG = false;
    Map listeners = new HashMap<>();
    boolean hasPriorityOneApi = false;
    for (Api api : (Set<Api>)bGn.keySet())
    {
      Api.zze client = (Api.zze)bGK.bHp.get(api.tk());
      // Any api with priority 1 turns sign-in off below, even if some client reports tl().
      hasPriorityOneApi |= api.ti().getPriority() == 1;
      boolean optional = (Boolean)bGn.get(api);
      if (client.tl())
      {
        bGU = true;
        if (optional) {
          bGR.add(api.tk());
        } else {
          bGT = false;
        }
      }
      listeners.put(client, new zzbcf(this, api, optional));
    }
    if (hasPriorityOneApi) {
      bGU = false;
    }
    if (bGU)
    {
      aqH.a(System.identityHashCode(bGK.bFW));
      zzbcm callbacks = new zzbcm(this);
      // Builds the sign-in client through ant, with one zzbcm serving as both the connection and
      // the failure callback.
      bGS = (zzctk)ant.a(mContext, bGK.bFW.getLooper(), aqH, aqH.uz(), callbacks, callbacks);
    }
    bGP = bGK.bHp.size();
    bGY.add(zzbda.Pr().submit(new zzbcg(this, listeners)));
  }
  
  @Override
  public final void cJ(int cause)
  {
    i(new ConnectionResult(8, null));
  }
  
  @Override
  public final void connect() {}
  
  @Override
  public final zzbay d(zzbay call)
  {
    // Calls made before the connection is up are queued in bFW.bGs.
    bGK.bFW.bGs.add(call);
    return call;
  }
  
  @Override
  public final boolean disconnect()
  {
    Pi();
    bt(true);
    bGK.j(null);
    return true;
  }
  
  @Override
  public final zzbay e(zzbay call)
  {
    throw new IllegalStateException("GoogleApiClient is not connected yet.");
  }
  
  /**
   * Step-1 success callback. It merges a non-null bundle into bGQ, then counts down like the
   * failure callback.
   */
  @Override
  public final void q(Bundle bundle)
  {
    if (!eE(1)) {
      return;
    }
    if (bundle != null) {
      bGQ.putAll(bundle);
    }
    if (Pe()) {
      Pg();
    }
  }
}
