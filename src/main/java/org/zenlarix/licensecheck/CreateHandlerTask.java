/*
 * Runnable that, once run on the UI thread, gives the manager a Handler for that thread's looper
 * and logs it.
 */
package org.zenlarix.licensecheck;

import android.os.Handler;

class CreateHandlerTask implements Runnable {

    final LicenseCheckManager licenseChecker;

    CreateHandlerTask(LicenseCheckManager licenseChecker) {
    	this.licenseChecker = licenseChecker;
    }

    public void run() {
        licenseChecker .handler = new Handler();
        LicenseCheckManager._logger.debug("Created Handler");
    }
}
