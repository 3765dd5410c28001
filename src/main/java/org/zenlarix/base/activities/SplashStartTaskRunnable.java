package org.zenlarix.base.activities;

/**
 * Builds a fresh init task on each run, because an AsyncTask instance can only be executed once.
 */
class SplashStartTaskRunnable implements Runnable {
    final NMBase_SplashActivity activity;

    SplashStartTaskRunnable(NMBase_SplashActivity mBase_splashActivity) {
        activity = mBase_splashActivity;
    }

    @Override
    public void run() {
        new SplashInitTask(activity).execute();
    }
}
