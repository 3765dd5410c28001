package com.daldato.library.rpc.client.impl;

import com.daldato.library.rpc.init.RpcInitState;

/**
 * class to ensure each RPC Client is Init to its reference to com.daldato.library.rpc.init
 */
public abstract class RpcClientInit {

    static {
        // marks the library as initialized when an RPC client class is loaded
        RpcInitState.markInitialized();
    }

}
