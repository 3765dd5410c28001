/*
 * Starts a new SplashInitTask on each run, since an AsyncTask instance can be executed only once.
 */
package org.zenlarix.base.activities;

class SplashStartTaskRunnable implements Runnable {
    final NMBase_SplashActivity activity;

    SplashStartTaskRunnable(NMBase_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new SplashInitTask(activity).execute();
    }
}
