/*
 * Runs the splash activity's pending permission action when a dialog button is pressed. With no
 * action set, the click does nothing, and the button index is ignored.
 */
package org.zenlarix.base.activities;

import android.content.DialogInterface;

class SplashDialogClickListener implements DialogInterface.OnClickListener {
    final NMBase_SplashActivity activity;

    SplashDialogClickListener(NMBase_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (activity.permissionAction != null) {
            activity.permissionAction.run();
        }
    }
}
