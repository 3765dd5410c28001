/*
 * Button handler for the one-option dialog: calls onConfirmDialogResult on the host's listener,
 * then dismisses the dialog.
 */
package org.zenlarix.image_advisor.dialog;

import android.view.View;

class OneOptionClickListener implements View.OnClickListener {
    final OneOptionDialogFragment dialog;

    OneOptionClickListener(OneOptionDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.listener.onConfirmDialogResult();
        this.dialog.dismiss();
    }
}
