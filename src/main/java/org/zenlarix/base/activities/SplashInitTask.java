/*
 * Runs the splash activity's initAll on the AsyncTask's worker thread; it returns null and adds no
 * post-execute step.
 */
package org.zenlarix.base.activities;

import android.os.AsyncTask;

class SplashInitTask extends AsyncTask {
    final NMBase_SplashActivity activity;

    SplashInitTask(NMBase_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        activity.initAll();
        return null;
    }
}
