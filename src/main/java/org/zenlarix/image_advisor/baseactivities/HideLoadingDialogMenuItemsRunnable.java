/*
 * Closes the loading dialog of NMIA_BaseLeftMenuActionbarMenuItemsActivity and forgets it. It does
 * nothing when none is open and only logs on failure.
 */
package org.zenlarix.image_advisor.baseactivities;

class HideLoadingDialogMenuItemsRunnable implements Runnable
{
    /**
     * Activity whose loadingDialog field is read and cleared.
     */
    final NMIA_BaseLeftMenuActionbarMenuItemsActivity owner;

    HideLoadingDialogMenuItemsRunnable(NMIA_BaseLeftMenuActionbarMenuItemsActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Uses markDone, not dismiss as the message-dialog runnables do. The field is cleared only
        // if markDone returns without throwing.
        if (owner.loadingDialog != null)
        {
            try
            {
                owner.loadingDialog.markDone();
                // Clearing the field makes a later run find no dialog and return at once.
                owner.loadingDialog = null;
            }
            catch (Exception e)
            {
                owner._logger.warn("Cant HideLoadingDialog");
                e.printStackTrace();
            }
        }
    }
}
