/*
 * Button handler for the message dialog: notifies the host's listener through
 * onMessageDialogResult, then dismisses the dialog.
 */
package org.zenlarix.image_advisor.dialog;

import android.view.View;

class MessageClickListener implements View.OnClickListener {
    final MessageDialogFragment dialog;
    MessageClickListener(MessageDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.listener.onMessageDialogResult();
        this.dialog.dismiss();
    }
}
