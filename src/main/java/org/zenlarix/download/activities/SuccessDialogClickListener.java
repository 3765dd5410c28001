/*
 * OK handler for the success dialog: through its parent runnable it clears the activity's status
 * and title texts, then finishes the activity.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class SuccessDialogClickListener implements DialogInterface.OnClickListener
{
    final ShowSuccessDialogRunnable parent;

    SuccessDialogClickListener(ShowSuccessDialogRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        parent.activity.statusText.setText("");
        parent.activity.titleText.setText("");
        parent.activity.finish();
    }
}
