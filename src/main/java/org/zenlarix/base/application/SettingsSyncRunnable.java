/*
 * When run, calls prepareDatabase on the BaseApplication singleton; the stored owner is not used.
 */
package org.zenlarix.base.application;

class SettingsSyncRunnable implements Runnable {

    final BaseApplication owner;

    SettingsSyncRunnable(BaseApplication owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        BaseApplication.getInstance().prepareDatabase();
    }
}
