/*
 * Handles the "don't unpack now" button on the unpack prompt the same way a cancel does, setting
 * the matching "don't unpack" flag and dropping confirmDialogBuilder.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class UnpackLaterClickListener implements DialogInterface.OnClickListener {

    final ExtractConfirmTask parent;

    UnpackLaterClickListener(ExtractConfirmTask parent){
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int max) {
        NMDownload_MultiplePacksActivity_Old._logger.warn("Dont unpack now!");
        // The quality comes from parent.switchQuality, while the cancel path reads dialogQuality.
        switch (parent.switchQuality) {

            case Large:
                parent.parent.activity.dontUnpackLarge = true;
                break;
            case Medium:
                parent.parent.activity.dontUnpackMedium = true;
                break;
            case Small:
                parent.parent.activity.dontUnpackSmall = true;
                break;

        }
        // The builder is cleared whichever flag was set, even when no case matched.
        parent.parent.activity.confirmDialogBuilder = null;
    }
}
