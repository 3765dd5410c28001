/*
 * Optionally shows an update notice, then continues with the onDone callback. With showDialog set,
 * it builds an alert titled with the version and a warning label. The message is the last line of
 * the update help text with the package name filled in. OK or cancel then runs onDone. Otherwise,
 * or when building the dialog throws, onDone runs at once.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;

class UpdateDialogRunnable implements Runnable {
    final NMDownload_MultiplePacksActivity activity;
    final boolean showDialog;
    final Runnable onDone;
    final Integer version;

    UpdateDialogRunnable(NMDownload_MultiplePacksActivity a, boolean b, Integer i, Runnable r) {
        this.activity = a;
        this.showDialog = b;
        this.version = i;
        this.onDone = r;
    }

    @Override
    public void run() {
        try {
            if (this.showDialog) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                // A null version appears as "null" in the title through string concatenation.
                builder.setTitle("Update v" + this.version + " " + this.activity.getResources().getString(StringResourceIds.nmia_prop_warning_label));
                builder.setMessage(this.activity.getLastLine(this.activity.getResources().getString(StringResourceIds.nmdownload_help_update).replace("APP_PACKAGE", this.activity.getPackageName())));
                builder.setPositiveButton(this.activity.getResources().getString(android.R.string.ok), new UpdateDialogOkListener(this));
                builder.setOnCancelListener(new UpdateDialogCancelListener(this));
                // OK and cancel each run onDone once; a dismiss listener as well would run it a
                // second time and fetch the same pack twice.
                builder.show();
                // Returning here leaves onDone to the dialog's button and cancel listeners.
                return;
            }
            this.onDone.run();
        } catch (Exception e) {
            // A failure while building the dialog still runs onDone, so the flow is never blocked.
            this.onDone.run();
        }
    }
}
