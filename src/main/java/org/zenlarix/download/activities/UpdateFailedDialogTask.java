/*
 * Shows an informational dialog after a failed update, with one OK button that only closes it.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;

/**
 * Runnable showing a failure dialog after an unsuccessful update.
 *
 */
class UpdateFailedDialogTask implements Runnable {

    final QualityStatusChecker owner;

    UpdateFailedDialogTask(QualityStatusChecker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setTitle(owner.activity.getResources().getString(StringResourceIds.nmdownload_update_fails));
        // The help text has its APP_PACKAGE placeholder replaced by this app's package name, and
        // getLastLine of the result is used as the message.
        builder.setMessage(owner.activity.getLastLine(owner.activity.getResources()
                .getString(StringResourceIds.nmdownload_help_update)
                .replace("APP_PACKAGE", owner.activity.getPackageName())));
        builder.setNeutralButton(owner.activity.getResources().getString(android.R.string.ok), null);
        // No listener is set, so the dialog only informs the user and starts no follow-up action.
        builder.show();

    }

}
