/*
 * Client-specific debug flags; GetGenericValue maps each constant to its RpcClientDebugFlags
 * counterpart.
 */
package com.daldato.library.rpc.client.impl.special_purpose;

import com.daldato.library.rpc.client.shared.RpcClientDebugFlags;

public enum RpcDebugFlag_ZenlaRix {
    None,
    No_Internet,
    Slow_Internet;

    public RpcClientDebugFlags GetGenericValue() {
        // Stays null only for a constant without a case below; each of the three current constants
        // has one, e.g. Slow_Internet yields SlowInternet.
        RpcClientDebugFlags rpcClientDebugFlags = null;
        switch (this) {
            case None:
                rpcClientDebugFlags = RpcClientDebugFlags.None;
                break;
            case No_Internet:
                rpcClientDebugFlags = RpcClientDebugFlags.NoInternet;
                break;
            case Slow_Internet:
                rpcClientDebugFlags = RpcClientDebugFlags.SlowInternet;
                break;
        }
        return rpcClientDebugFlags;
    }
}
