/*
 * Handles a choice in the list dialog that PromocodeSubmitClickListener shows when a user who is
 * not logged in submits a promocode. The clicked position is turned back into an
 * AfterPromocodeAction, and the matching screen opens from the promocode activity: the detail
 * screen for REGISTER or the validation screen for LOGIN.
 */
package org.zenlarix.nm_login.activities;

import android.content.DialogInterface;
import android.content.Intent;

import org.zenlarix.nm_login.helper.AfterPromocodeAction;

class AfterPromocodeDialogListener implements DialogInterface.OnClickListener {

    final PromocodeSubmitClickListener parent;

    AfterPromocodeDialogListener(PromocodeSubmitClickListener parent)
    {
        this.parent = parent;
    }


    @Override
    public void onClick(DialogInterface dialog, int item) {

        // The position can be used as an index because the dialog items were filled in
        // AfterPromocodeAction.values() order, so reordering either side changes which screen
        // opens.
        AfterPromocodeAction type = AfterPromocodeAction.values()[item];

        NMPromocodeActivity._logger.trace("Clicked: " + item + " - " + type);

        // after the promocode was entered,
        // we can GO:
        // (1) Register
        // (2) Login
        switch(type)
        {
            case REGISTER: {
                Intent i = new Intent(parent.activity, NMDetailActivity.class);
                // Both screens get the same flag telling them they were reached from promocode
                // entry.
                i.putExtra("came_from_entering_promocode", true);
                parent.activity.startActivity(i);
                break;
            }


            case LOGIN: {
                Intent i = new Intent(parent.activity, NMValidationActivity.class);
                i.putExtra("came_from_entering_promocode", true);
                parent.activity.startActivity(i);
                break;
            }
        }

    }
}
