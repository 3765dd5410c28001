/*
 * When a touch on the birth-year field is released, offers the hundred years before the current
 * one in a dialog tagged ListSelectionType.YEAR.
 */
package org.zenlarix.nm_login.impl.ui;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.zenlarix.nm_login.dialogs.ListDialog;

class YearPickerListener implements View.OnTouchListener
{

    final UiWrapper owner;

    YearPickerListener(UiWrapper uiWrapper)
    {
        owner = uiWrapper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            ArrayList arrayList = new ArrayList();
            int START_YEAR = GregorianCalendar.getInstance().get(Calendar.YEAR) - 100;
            // The upper bound is exclusive, so with current year Y the entries run from Y-100 to
            // Y-1 as strings, oldest first, and the current year itself is never listed.
            for (int i = START_YEAR; i < GregorianCalendar.getInstance().get(Calendar.YEAR); i++)
            {
                arrayList.add("" + i);
            }

            ListDialog listDialog = new ListDialog(arrayList, owner, ListSelectionType.YEAR);
            listDialog.show(owner.activity.getSupportFragmentManager(), "dialog_list_login");
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
