package org.zenlarix.nm_login.activities;

import org.zenlarix.StringResourceIds;
import org.zenlarix.core.ServiceLocator;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.license.NMModule;

/**
 * Applies the promocode server response on the UI thread.
 */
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
        activity.getDialogHelper().HideLoadingDialog();

        NMPromocodeActivity._logger.verbose("Update UI FROM PROMOCODE ACTIVITY!! " + response);

        if (response != null) {
            if (response.isSuccessful()) {

                // Replaces the module set only when the response carries modules.
                if (response.hasModules()) {
                    if (ServiceLocator.getInstance().getApplicationController().getLicenseManager().isProjectLicensed(
                            ServiceLocator.getInstance().getApplicationController().getProject().getProjectId())) {
                        // startedFromLogin is checked against the license state before it is
                        // cleared below; moving this after clearModules would change the result.
                        activity.startedFromLogin = true;
                    }

                    // clear the previous state before taking over the new modules
                    ServiceLocator.getInstance().getApplicationController().getLicenseManager().clearModules();
                    // Both modules and projects are cleared before the new modules are added, so
                    // nothing from the old license is kept.
                    ServiceLocator.getInstance().getApplicationController().getLicenseManager().clearProjects();
                    for (NMModule module : response.getLicense().getModules()) {
                        ServiceLocator.getInstance().getApplicationController().getLicenseManager().addModule(module);
                    }

                    // Runs the update runnable directly on this thread so the new modules take
                    // effect before the dialog.
                    ServiceLocator.getInstance().getApplicationController().getUpdateRunnable().run();

                    activity.autoStartApp = true;
                }

                // Title, Text, no Callback after we pressed ok
                activity.shouldFinish = true;
                activity.getDialogHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_done), response.GetMessage(), "OK");
            } else {
                activity.shouldFinish = false;
                activity.getDialogHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), response.GetMessage(), "OK");
            }

        } else {

            activity.shouldFinish = false;
            activity.getDialogHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), activity.getResources().getString(StringResourceIds.nmlogin_dialog_youneedinet), "OK");
        }
    }
}
