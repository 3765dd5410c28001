/*
 * Shows or hides UiWrapper's three password-change fields on each click, hiding them when they are
 * shown and showing them when they are hidden.
 */
package org.zenlarix.nm_login.impl.ui;

import android.view.View;

class ClearPasswordListener implements View.OnClickListener
{
    final UiWrapper owner;

    ClearPasswordListener(UiWrapper uiWrapper)
    {
        owner = uiWrapper;
    }

    @Override
    public void onClick(View v)
    {
        // Clear text in fields
        owner.currentPasswordField.setText("");
        owner.newPasswordField.setText("");
        owner.newPasswordConfirmField.setText("");

        // The current-password field's visibility stands for all three. Because the text was wiped
        // first, hidden fields are left empty, which getValidationError reads as no password
        // change.
        if (owner.currentPasswordField.getVisibility() == View.VISIBLE)
        {
            // Set fields to GONE
            owner.currentPasswordField.setVisibility(View.GONE);
            owner.newPasswordField.setVisibility(View.GONE);
            owner.newPasswordConfirmField.setVisibility(View.GONE);
        }
        else
        {
            // Set fields to VISIBLE
            owner.currentPasswordField.setVisibility(View.VISIBLE);
            owner.newPasswordField.setVisibility(View.VISIBLE);
            owner.newPasswordConfirmField.setVisibility(View.VISIBLE);
        }
    }
}
