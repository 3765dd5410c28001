/*
 * When a touch on the country field is released, opens a list dialog of the owner's sorted country
 * names tagged ListSelectionType.COUNTRY.
 */
package org.zenlarix.nm_login.impl.ui;

import android.view.MotionEvent;
import android.view.View;

import org.zenlarix.nm_login.dialogs.ListDialog;

class CountryPickerListener implements View.OnTouchListener
{
    final UiWrapper owner;

    CountryPickerListener(UiWrapper uiWrapper)
    {
        owner = uiWrapper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            ListDialog listDialog = new ListDialog(owner.countryNames, owner, ListSelectionType.COUNTRY);
            listDialog.show(owner.activity.getSupportFragmentManager(), "dialog_list_login");
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
