/*
 * Dismisses and forgets the message dialog held by NMIA_BaseLeftMenuActionbarActivity. It logs
 * through that activity's static logger, unlike the menu-items variant, which uses the owner's
 * logger.
 */
package org.zenlarix.image_advisor.baseactivities;

/**
 * Runnable that closes the base activity's message dialog.
 */
class HideMessageDialogMenuRunnable implements Runnable
{
    /**
     * Activity whose messageDialog field this runnable reads and clears.
     */
    final NMIA_BaseLeftMenuActionbarActivity owner;

    HideMessageDialogMenuRunnable(NMIA_BaseLeftMenuActionbarActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Does nothing when no message dialog is open. The field is cleared only after dismiss
        // succeeds. If dismiss throws, the field stays set and the error is only logged.
        if (owner.messageDialog != null)
        {
            try
            {
                owner.messageDialog.dismiss();
                owner.messageDialog = null;
            }
            catch (Exception e)
            {
                NMIA_BaseLeftMenuActionbarActivity._logger.warn("Cant HideMessageDialog");
                e.printStackTrace();
            }
        }
    }
}
