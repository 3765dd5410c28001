/*
 * Applies the server answer to a promocode request on NMPromocodeActivity, always hiding the
 * loading dialog first. A success carrying a license replaces the stored modules with the
 * license's modules, runs the licensing callback from ServiceLocator and sets autoStartApp. Every
 * success then sets shouldFinish and shows the server message under the done title. A failure, or
 * a null response reported as missing internet, clears shouldFinish and shows an error dialog.
 */
package org.zenlarix.nm_login.activities;

import org.zenlarix.StringResourceIds;
import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.license.NMModule;

class PromocodeUpdateRunnable implements Runnable {

    final Feedback response;
    final NMPromocodeActivity activity;

    PromocodeUpdateRunnable(NMPromocodeActivity activity, Feedback response)
    {
        this.activity = activity;
        this.response = response;
    }


    @Override
    public void run() {

        // hide in all cases
        activity.getLoadingHelper().HideLoadingDialog();

        NMPromocodeActivity._logger.trace("Update UI FROM PROMOCODE ACTIVITY!! " + response);

        if (response != null) {
            if (response.isSuccess()) {

                if (response.hasLicense()) {
                    // Checked before the modules are replaced below, so startedFromLogin reflects
                    // whether a valid module for the configured type existed before this
                    // promocode.
                    if (ServiceLocator.getInstance().getConfig().getDatabase().hasValidModule(
                            ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType())) {
                        activity.startedFromLogin = true;
                    }

                    // clear the previous state before taking over the new modules
                    ServiceLocator.getInstance().getConfig().getDatabase().removeZenlaRixRealModules();
                    ServiceLocator.getInstance().getConfig().getDatabase().removeZenlaRixRealModules();
                    // The license's modules are inserted one by one after the removal.
                    for (NMModule module : response.getLicense().getModules()) {
                        ServiceLocator.getInstance().getConfig().getDatabase().insertModule(module);
                    }

                    // The callback runs only after all inserts, so it sees the new modules.
                    ServiceLocator.getInstance().getConfig().getCallback().run();

                    // Set only when a license came back; a success without a license leaves
                    // autoStartApp untouched.
                    activity.autoStartApp = true;
                }

                // Title, Text, no Callback after we pressed ok
                activity.shouldFinish = true;
                activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_done), response.GetMessage(), "OK");
            } else {
                activity.shouldFinish = false;
                activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), response.GetMessage(), "OK");
            }

        } else {

            activity.shouldFinish = false;
            activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), activity.getResources().getString(StringResourceIds.nmlogin_dialog_youneedinet), "OK");
        }
    }
}
