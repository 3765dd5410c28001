/*
 * Counts one finished init step per run and logs it with a lap time. It then either shows
 * "done/total" or, on the step that reaches the total, navigates on.
 */
package org.zenlarix.base.activities;

import org.zenlarix.nm_support.util.LapTimer;

class SplashProgressRunnable implements Runnable {
    final NMBase_SplashActivity activity;
    final String message;

    SplashProgressRunnable(NMBase_SplashActivity activity, String msg) {
        this.activity = activity;
        message = msg;
    }

    @Override
    public void run() {
        try {
            activity.doneSteps++;
            NMBase_SplashActivity._logger.info("SetMessage: " + activity.doneSteps + "/" + activity.totalSteps + " - " + message);
            LapTimer.logLap("Done " + activity.doneSteps + " - " + message);

            // Only the report that completes the steps navigates: a licence dialog reports once
            // for its button and once more for the dismiss that follows.
            if (activity.doneSteps == activity.totalSteps) {
                LapTimer.logLap("DONE INIT ALL!!!");
                activity.navigateAfterInit();
            } else {
                activity.messageView.setText(activity.doneSteps + "/" + activity.totalSteps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
