/*
 * When a touch is released, offers the localized male and female labels in a list dialog tied to
 * the owning UiWrapper and ListSelectionType.GENDER.
 */
package org.zenlarix.nm_login.impl.ui;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_login.dialogs.ListDialog;

class GenderPickerListener implements View.OnTouchListener
{

    final UiWrapper owner;

    GenderPickerListener(UiWrapper uiWrapper)
    {
        owner = uiWrapper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // The labels come from the same string resources that onListItemSelected compares a
            // choice against when it stores "m" or "w".
            ArrayList arrayList = new ArrayList();
            arrayList.add(owner.activity.getResources().getString(StringResourceIds.nmlogin_profiledetail_male));
            arrayList.add(owner.activity.getResources().getString(StringResourceIds.nmlogin_profiledetail_female));

            ListDialog listDialog = new ListDialog(arrayList, owner, ListSelectionType.GENDER);
            listDialog.show(owner.activity.getSupportFragmentManager(), "dialog_list_login");
        }
        // Returning false keeps the event unconsumed.
        return false;
    }
}
