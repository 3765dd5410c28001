/*
 * When the unpack prompt is cancelled, sets the "don't unpack" flag for the dialog's quality and
 * drops the activity's confirmDialogBuilder; the quality check listeners clear these flags again.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class UnpackCancelListener implements DialogInterface.OnCancelListener {

    final ExtractConfirmTask parent;

    UnpackCancelListener(ExtractConfirmTask parent){
        this.parent = parent;
    }

    @Override
    public void onCancel(DialogInterface di) {
        // A quality outside the three cases sets no flag, but the builder is still cleared.
        switch (parent.dialogQuality) {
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
        parent.parent.activity.confirmDialogBuilder = null;
    }
}
