/*
 * Dismisses the message dialog of NMIA_BaseLeftMenuActionbarMenuItemsActivity and clears the
 * field, doing nothing when no dialog is open.
 */
package org.zenlarix.image_advisor.baseactivities;

class HideMessageDialogMenuItemsRunnable implements Runnable
{
    /**
     * Activity whose messageDialog field and logger this runnable uses.
     */
    final NMIA_BaseLeftMenuActionbarMenuItemsActivity owner;

    HideMessageDialogMenuItemsRunnable(NMIA_BaseLeftMenuActionbarMenuItemsActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Same as HideMessageDialogMenuRunnable, but for the menu-items activity. A throw from
        // dismiss leaves messageDialog set and is only logged.
        if (owner.messageDialog != null)
        {
            try
            {
                owner.messageDialog.dismiss();
                // Once cleared, a later run skips dismiss, so a dialog is never dismissed twice
                // through this field.
                owner.messageDialog = null;
            }
            catch (Exception e)
            {
                owner._logger.warn("Cant HideMessageDialog");
                e.printStackTrace();
            }
        }
    }
}
