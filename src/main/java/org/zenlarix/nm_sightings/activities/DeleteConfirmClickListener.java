/*
 * Shows a Yes/No confirmation with the delete title and message from resources. Yes runs
 * DeleteConfirmOkClickListener, which reaches the activity through this listener's activity field,
 * and No, having a null listener, just closes the dialog.
 */
package org.zenlarix.nm_sightings.activities;

import android.app.AlertDialog;
import android.view.View;

import org.zenlarix.StringResourceIds;

class DeleteConfirmClickListener implements View.OnClickListener {
    final NMSightings_CreateActivity activity;

    DeleteConfirmClickListener(NMSightings_CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(activity.getResources().getString(StringResourceIds.nmsightings_create_delete_title));
        builder.setMessage(activity.getResources().getString(StringResourceIds.nmsightings_create_delete_message));

        builder.setPositiveButton(activity.getResources().getString(android.R.string.yes), new DeleteConfirmOkClickListener(this));

        builder.setNegativeButton(activity.getResources().getString(android.R.string.no), null);

        builder.show();
    }
}
