/*
 * Shows progress with a note beneath it: doneSteps 3, totalSteps 7 and "Loading" give "3/7" over
 * "Loading". The "" + message step prints a null message as "null". Errors are printed and
 * dropped.
 */
package org.zenlarix.base.activities;

class SplashMessageRunnable implements Runnable {
    final NMBase_SplashActivity activity;
    final String message;

    SplashMessageRunnable(NMBase_SplashActivity activity, String msg) {
        this.activity = activity;
        message = msg;
    }

    @Override
    public void run() {
        try {
            String text = "" + message;

            activity.messageView.setText(activity.doneSteps + "/" + activity.totalSteps + "\n" + text);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
