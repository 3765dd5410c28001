package org.zenlarix.download.activities;

import android.content.DialogInterface;

/**
 * Confirming the dialog only enables the pack actions again; nothing is deleted here.
 */
class ConfirmDeleteClickListener
        implements android.content.DialogInterface.OnClickListener
{
    final NMDownload_MultiplePacksActivity activity;

    ConfirmDeleteClickListener(NMDownload_MultiplePacksActivity nmdownload_multiplepacksactivity)
    {
        super();
        activity = nmdownload_multiplepacksactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.packsHelper.setActionsEnabled(Boolean.valueOf(true));
    }
}
