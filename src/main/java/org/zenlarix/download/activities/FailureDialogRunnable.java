/*
 * Shows the extraction-failed alert with a title only and a single OK button handled by
 * FailureOkListener; the builder uses the activity's parent as its context, not the activity
 * itself.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;

class FailureDialogRunnable implements Runnable {

    final ExtractionResultHandler owner;

    FailureDialogRunnable(ExtractionResultHandler owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity.getParent());
        builder.setTitle(owner.activity.getResources().getString(StringResourceIds.nmdownload_extract_failed));

        builder.setNeutralButton(android.R.string.ok, new FailureOkListener(this));

        builder.show();
    }
}
