/*
 * Stops pending license checks when the splash screen is torn down. A null checker is skipped, and
 * any exception is printed and logged rather than thrown, so teardown keeps going.
 */
package org.zenlarix.base.activities;

class SplashDestroyRunnable implements Runnable {
    final NMBase_SplashActivity activity;

    SplashDestroyRunnable(NMBase_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.licenseChecker != null) {
                activity.licenseChecker.cancelLicenseChecks();
            }
        } catch (Exception e) {
            e.printStackTrace();
            NMBase_SplashActivity._logger.error("Cannot stop license check onDestroy " + e.toString());
        }
    }
}
