/*
 * Builds and shows a yes/no dialog offering to unpack extractQuality; QualityCheckTask posts it to
 * the UI thread. No dialog is shown when the activity is no longer on quality, when a confirmation
 * builder already exists, or when the user has opted out of unpacking that size. Yes goes to
 * StartUnpackClickListener, which starts extraction, while no and cancel go to
 * UnpackLaterClickListener and UnpackCancelListener.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_settings.enums.BinaryQuality;

class ExtractConfirmTask implements Runnable {

    final QualityCheckTask parent;
    final BinaryQuality quality;
    final BinaryQuality extractQuality;
    final BinaryQuality switchQuality;
    final BinaryQuality dialogQuality;

    ExtractConfirmTask(QualityCheckTask parent, BinaryQuality quality, BinaryQuality extractQuality, BinaryQuality switchQuality, BinaryQuality dialogQuality) {
        this.parent = parent;
        this.quality = quality;
        this.extractQuality = extractQuality;
        this.switchQuality = switchQuality;
        this.dialogQuality = dialogQuality;
    }

    @Override
    public void run() {

        if (!parent.activity.isQuality(quality)) {
            return;
        }

        // A non-null confirmDialogBuilder means a confirmation was already built, so repeated
        // checks do not stack dialogs. This task never clears it.
        if (parent.activity.confirmDialogBuilder != null) {
            return;
        }

        // Each size has its own opt-out flag, and qualities other than the three listed are never
        // filtered by one.
        switch (extractQuality) {
            case Small:
                if (parent.activity.dontUnpackSmall) {
                    return;
                }
                break;
            case Medium:
                if (parent.activity.dontUnpackMedium) {
                    return;
                }
                break;
            case Large:
                if (parent.activity.dontUnpackLarge) {
                    return;
                }
                break;
            default:
                break;

        }

        parent.activity.confirmDialogBuilder = new AlertDialog.Builder(parent.activity);
        parent.activity.confirmDialogBuilder.setTitle(parent.activity.getResources().getString(StringResourceIds.nmdownload_start_extract));
        parent.activity.confirmDialogBuilder.setMessage("You can now unpack the files of you chosen quality " + extractQuality + "! Do it now?");

        // set a positive/yes button and create a listener

        parent.activity.confirmDialogBuilder.setPositiveButton(android.R.string.yes, new StartUnpackClickListener(this));

        // set a negative/no button and create a listener
        parent.activity.confirmDialogBuilder.setNegativeButton(android.R.string.no, new UnpackLaterClickListener(this));


        parent.activity.confirmDialogBuilder.setOnCancelListener(new UnpackCancelListener(this));

        try {
            // The quality is checked again just before showing. Exceptions from show are printed
            // and ignored.
            if (parent.activity.isQuality(quality)) {
                parent.activity.confirmDialogBuilder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
