/*
 * Runnable that closes the owner's message and loading dialogs, then shows a new
 * LoadingDialogFragment with a fixed text and stores it in owner.loadingDialog.
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.image_advisor.dialog.LoadingDialogFragment;

class ShowRefreshDialogRunnable implements Runnable
{
    final NMIA_BaseLeftMenuActionbarMenuItemsActivity owner;

    ShowRefreshDialogRunnable(NMIA_BaseLeftMenuActionbarMenuItemsActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Same steps as ShowLoadingDialogMenuItemsRunnable, but with a fixed text.
        owner.hideMessageDialog();
        owner.HideLoadingDialog();
        // Failures while creating or showing the fragment are only logged with a warning and a
        // printed stack trace, and the run ends without a dialog.
        try
        {
            owner.loadingDialog = LoadingDialogFragment.newInstance("Aktualisiere...");
            owner.loadingDialog.show(owner.getSupportFragmentManager(), "dialog_loading");
        }
        catch (Exception e)
        {
            owner._logger.warn("Cant ShowLoadingDialog");
            e.printStackTrace();
        }
    }
}
