/*
 * Dialog button handler that re-enables the pack actions on the activity's packs helper, whichever
 * button was pressed, by passing true to setActionsEnabled.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class ConfirmDeleteClickListener
        implements android.content.DialogInterface.OnClickListener
{
    final NMDownload_MultiplePacksActivity activity;

    ConfirmDeleteClickListener(NMDownload_MultiplePacksActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.packsHelper.setActionsEnabled(Boolean.valueOf(true));
    }
}
