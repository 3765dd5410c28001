/*
 * When a user is logged in, deletes that member's own sightings through SightingsModule. When
 * nobody is logged in, running it does nothing.
 */
package org.zenlarix.base.application;

import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_support.app.AppContext;

class SightingsSyncRunnable implements Runnable {

    final BaseApplication owner;

    SightingsSyncRunnable(BaseApplication owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        if (LoginManager.getInstance().isLoggedIn(AppContext.getInstance())) {
            // The member id comes from loadData, which this assumes returns a user whenever
            // isLoggedIn is true.
            SightingsModule.getInstance().deleteMySightingsOfMember(
                    LoginManager.getInstance().loadData(AppContext.getInstance()).GetId()
            );
        }
    }
}
