/*
 * Shows a LoadingDialogFragment with the given message on
 * NMIA_BaseLeftMenuActionbarMenuItemsActivity and keeps it in loadingDialog, the field
 * HideLoadingDialogMenuItemsRunnable later closes.
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.image_advisor.dialog.LoadingDialogFragment;

class ShowLoadingDialogMenuItemsRunnable implements Runnable
{
    final NMIA_BaseLeftMenuActionbarMenuItemsActivity owner;
    /**
     * Text passed to the loading fragment and included in the failure log.
     */
    final String message;

    ShowLoadingDialogMenuItemsRunnable(NMIA_BaseLeftMenuActionbarMenuItemsActivity owner, String message)
    {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run()
    {
        // Open dialogs are closed first, so loadingDialog refers only to the fragment created
        // below.
        owner.hideMessageDialog();
        owner.HideLoadingDialog();
        try
        {
            // The field is set before show, so if show throws it still holds the fragment that was
            // never shown.
            owner.loadingDialog = LoadingDialogFragment.newInstance(message);
            // This tag is also used by ShowRefreshDialogRunnable.
            owner.loadingDialog.show(owner.getSupportFragmentManager(), "dialog_loading");
        }
        catch (Exception e)
        {
            owner._logger.warn("Cant ShowLoadingDialog " + message);
            e.printStackTrace();
        }
    }
}
