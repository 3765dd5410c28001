/*
 * Extending RpcClientInit means RpcInitState is marked initialized before this class is first
 * used. Holds a static debug flag that starts at None, and a nested enum of translation tables.
 */
package com.daldato.library.rpc.client.impl.special_purpose;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import com.daldato.library.rpc.client.impl.RpcClientInit;
import com.daldato.library.rpc.client.shared.RpcClientDebugFlags;

public class RpcClient_ZenlaRix extends RpcClientInit {
    private static Logger _logger = LogManager.getLogger(RpcClient_ZenlaRix.class);

    private static RpcClientDebugFlags debugFlags = RpcClientDebugFlags.None;

    public enum ZenlaRix_TranslationTable {
        License,
        Reporting,
        UserInfo,
        Log
    }

}
