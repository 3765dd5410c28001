package com.google.android.gms.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

// Stand-in for the missing Play services holder zzbda of the background executor (Pr) that runs the
// connecting steps; its threads are daemons, so they do not keep the process alive.
public final class zzbda {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "GoogleApiClient");
            thread.setDaemon(true);
            return thread;
        }
    });

    private zzbda() {
    }

    public static ExecutorService Pr() {
        return EXECUTOR;
    }
}
