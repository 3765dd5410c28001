/*
 * Carries out a confirmed delete: with a non-null mySightingId it asks SightingsModule to delete
 * that sighting and then finishes the activity.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.DialogInterface;

import org.zenlarix.nm_sightings.SightingsModule;

class DeleteConfirmOkClickListener implements DialogInterface.OnClickListener {
    final DeleteConfirmClickListener listener;

    DeleteConfirmOkClickListener(DeleteConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener.activity.mySightingId != null) {
            SightingsModule.getInstance().deleteMySighting(listener.activity.mySightingId);

            listener.activity.finish();
        } else {
            NMSightings_CreateActivity._logger.trace("This should never happen! Delete with NULL SightingId!");
        }
    }
}
