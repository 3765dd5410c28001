/*
 * On click, submits the form with the activity's current request type; UiWrapper attaches it in
 * UpdateUser mode.
 */
package org.zenlarix.nm_login.impl.ui;

import android.view.View;

class SaveClickListener implements View.OnClickListener
{

    final UiWrapper owner;

    SaveClickListener(UiWrapper uiWrapper)
    {
        owner = uiWrapper;
    }

    @Override
    public void onClick(View v)
    {
        owner.submitRequest(owner.activity.getRequestType());
    }
}
