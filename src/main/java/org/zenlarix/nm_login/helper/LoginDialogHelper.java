/*
 * Shows and dismisses one message dialog and one loading dialog on the given activity. A reference
 * to the latest dialog of each kind is kept so that the matching dismiss or hide call can close
 * it. Every method swallows exceptions, so a failure to show or dismiss, such as DialogFragment
 * throwing after the activity saved its state, passes silently.
 */
package org.zenlarix.nm_login.helper;

import android.support.v4.app.FragmentActivity;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_login.dialogs.LoadingDialog;
import org.zenlarix.nm_login.dialogs.MessageDialog;

public class LoginDialogHelper {

    private Logger _logger = LogManager.getLogger(LoginDialogHelper.class);
    private MessageDialog messageDialog;
    private LoadingDialog loadingDialog;
    private FragmentActivity activity;

    public LoginDialogHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void showMessageDialog(String title, String initialText, String btnText) {
        try {
            // Overwrites any earlier reference, so a dialog shown before this call can no longer
            // be closed through dismissMessageDialog.
            messageDialog = MessageDialog.newInstance(title,
                    initialText,
                    btnText,
                    ColorResources.darkgray);
            messageDialog.show(activity.getSupportFragmentManager(), "dialog_message_login");
        } catch (Exception e) {
            return;
        }
    }

    public void dismissMessageDialog() {
        try {
            if (messageDialog != null) {
                messageDialog.dismiss();
                // Clearing the reference turns a second dismiss call into a no-op.
                messageDialog = null;
            }
        } catch (Exception e) {
            return;
        }
    }

    public void ShowLoadingDialog() {
        try {
            loadingDialog = LoadingDialog.newInstance(activity.getResources().getString(StringResourceIds.nmlogin_dialog_pleasewait));
            // Replaces any earlier loading dialog reference in the same way, so only the latest
            // one is hidden by HideLoadingDialog.
            loadingDialog.show(activity.getSupportFragmentManager(), "dialog_loading_login");
        } catch (Exception e) {
            return;
        }
    }

    public void HideLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            return;
        }
    }
}
