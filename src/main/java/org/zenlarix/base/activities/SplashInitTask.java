package org.zenlarix.base.activities;

import android.os.AsyncTask;

/**
 * Runs initAll() on the AsyncTask background thread, so initAll must post its view updates itself.
 */
class SplashInitTask extends AsyncTask {
    final NMBase_SplashActivity activity;

    SplashInitTask(NMBase_SplashActivity mBase_splashActivity) {
        activity = mBase_splashActivity;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        activity.initAll();
        return null;
    }
}
