package org.zenlarix.image_advisor.baseactivities;

class HideMessageDialogRunnableAlt implements Runnable
{
    final NMIA_BaseLeftMenuActionbarMenuItemsActivity owner;

    HideMessageDialogRunnableAlt(NMIA_BaseLeftMenuActionbarMenuItemsActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Same as HideMessageDialogRunnable2, but for the menu-items activity. A throw from
        // dismiss leaves messageDialog set and is only logged.
        if (owner.messageDialog != null)
        {
            try
            {
                owner.messageDialog.dismiss();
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
