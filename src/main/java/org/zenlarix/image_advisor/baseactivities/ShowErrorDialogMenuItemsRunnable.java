/*
 * Swaps any open message or loading dialog on NMIA_BaseLeftMenuActionbarMenuItemsActivity for an
 * ErrorDialogFragment under the tag dialog_error. The title, message, button text and icon color
 * are fixed when the runnable is built, so the dialog shows those values even if it runs later.
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.image_advisor.dialog.ErrorDialogFragment;

class ShowErrorDialogMenuItemsRunnable implements Runnable
{
    final NMIA_BaseLeftMenuActionbarMenuItemsActivity owner;
    final String title;
    final String message;
    final String buttonText;
    /**
     * Boxed, so it may be null; it is passed to newInstance unchanged.
     */
    final Integer iconColor;

    ShowErrorDialogMenuItemsRunnable(NMIA_BaseLeftMenuActionbarMenuItemsActivity owner, String title, String message, String buttonText, Integer iconColor)
    {
        this.owner = owner;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.iconColor = iconColor;
    }

    @Override
    public void run()
    {
        // The message and loading dialogs are closed before the error dialog is created.
        owner.hideMessageDialog();
        // Both hide calls sit outside the try, so anything they throw is not caught here and no
        // error dialog is created.
        owner.HideLoadingDialog();

        try
        {
            // If show throws, the failure is only logged. errorDialog then still holds the new
            // fragment, which was never shown.
            owner.errorDialog = ErrorDialogFragment.newInstance(title, message, buttonText, iconColor);
            // The dialog is kept in errorDialog as well as shown, so the activity can reach it
            // later.
            owner.errorDialog.show(owner.getSupportFragmentManager(), "dialog_error");
        }
        catch (Exception e)
        {
            owner._logger.warn("Cant ShowErrorDialog " + title + " - " + message);
            e.printStackTrace();
        }
    }
}
