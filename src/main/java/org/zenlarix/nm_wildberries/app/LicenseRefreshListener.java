package org.zenlarix.nm_wildberries.app;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.license.CountListener;

/**
 * Hears the end of each licence check: a licence that was added reloads the data it unlocks (the
 * packages of list, filter and detail); a refused or failed check leaves the app as it is.
 */
class LicenseRefreshListener implements CountListener {

    private static Logger _logger = LogManager.getLogger(LicenseRefreshListener.class);

    final WildberriesApplication app;

    LicenseRefreshListener(WildberriesApplication app) {
        this.app = app;
    }

    @Override
    public void onAdded(int reason) {
        _logger.info("Licence added (" + reason + "), app mode " + app.getAppMode());
        // Only an added licence reloads; refreshData rebuilds detail and filter data so newly
        // unlocked packages appear.
        app.refreshData();
    }

    @Override
    public void onRemoved(int reason) {
        // A refusal is only logged; the data stays as it was.
        _logger.info("Licence refused (" + reason + "), app mode " + app.getAppMode());
    }

    @Override
    public void onChanged(int reason) {
        // A failed check is logged as a warning and changes nothing.
        _logger.warn("Licence check error " + reason);
    }
}
