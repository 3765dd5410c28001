/*
 * Makes a click on the newsletter row invert the owning UiWrapper's newsletterCheckBox, so the
 * whole row acts as the toggle.
 */
package org.zenlarix.nm_login.impl.ui;

import android.view.View;

class NewsletterToggleListener implements View.OnClickListener
{
    final UiWrapper owner;

    NewsletterToggleListener(UiWrapper uiWrapper)
    {
        owner = uiWrapper;
    }

    @Override
    public void onClick(View v)
    {
        owner.newsletterCheckBox.setChecked(!owner.newsletterCheckBox.isChecked());
    }
}
