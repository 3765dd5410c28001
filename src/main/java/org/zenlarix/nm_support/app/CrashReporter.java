/*
 * Logs an uncaught exception, passes it to the handler that AppContext saved before installing
 * CrashHandler, then ends the process with status 2.
 */
package org.zenlarix.nm_support.app;

import android.util.Log;

class CrashReporter implements Runnable
{

    final CrashHandler handler;
    final Throwable throwable;
    final Thread thread;

    CrashReporter(CrashHandler handler, Throwable throwable, Thread thread) {
        this.handler = handler;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run()
    {
        try {
            Log.e("log_tag", "Uncaught Exception: " + throwable.toString() + " - " + thread.toString() + " - " + throwable.getMessage());

            throwable.printStackTrace();
            // pass the crash on to the previously installed default handler
            handler.application.defaultCrashHandler.uncaughtException(thread, throwable);
            // Reached only if forwarding returns normally. An exception thrown while logging or
            // forwarding is caught below, and the process is then not ended here.
            System.exit(2);
        }
        catch (Exception anotherException)
        {
            anotherException.printStackTrace();
        }
    }

}
