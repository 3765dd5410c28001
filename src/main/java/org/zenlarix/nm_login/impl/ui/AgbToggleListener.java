/*
 * Lets a click anywhere on the row flip the owning UiWrapper's agbCheckBox between checked and
 * unchecked.
 */
package org.zenlarix.nm_login.impl.ui;

import android.view.View;

class AgbToggleListener implements View.OnClickListener
{

    final UiWrapper owner;

    AgbToggleListener(UiWrapper uiWrapper)
    {
        owner = uiWrapper;
    }

    @Override
    public void onClick(View v)
    {
        owner.agbCheckBox.setChecked(!owner.agbCheckBox.isChecked());
    }
}
