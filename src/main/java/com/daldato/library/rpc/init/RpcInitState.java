/*
 * Process-wide flag set through markInitialized(), which RpcClientInit's static initializer calls;
 * AtomicBoolean makes the write visible to all threads, and nothing here resets it.
 */
package com.daldato.library.rpc.init;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class RpcInitState {
    private static AtomicBoolean initialized = new AtomicBoolean();
    private static Logger _logger = LogManager.getLogger(RpcInitState.class);

    public static void markInitialized() {
        initialized.set(true);
    }
}
