/*
 * Generic RPC client debug flags that client-specific flag enums map onto.
 */
package com.daldato.library.rpc.client.shared;

public enum  RpcClientDebugFlags {
    None,
    NoInternet,
    SlowInternet
}
