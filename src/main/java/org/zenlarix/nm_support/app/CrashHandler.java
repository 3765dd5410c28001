/*
 * Uncaught-exception handler that hands each crash, together with its thread, to a CrashReporter
 * running on a newly started thread.
 */
package org.zenlarix.nm_support.app;

class CrashHandler implements Thread.UncaughtExceptionHandler{

    final AppContext application;

    CrashHandler(AppContext application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable throwable) {
        new Thread(new CrashReporter(this, throwable, thread)).start();
    }// end of uncaughtException

}
