/*
 * Closes the rating dialog when it is cancelled and clears the page's reference, so a later render
 * may prompt again; any exception is printed.
 */
package org.zenlarix.detail.handlers;

import android.content.DialogInterface;

class RatingCancelListener implements DialogInterface.OnCancelListener {
    final DetailUi ui;
    RatingCancelListener(DetailUi ui) { this.ui = ui; }
    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            ui._ratingDialog.dismiss();
            ui._ratingDialog = null;
        } catch (Exception e) { e.printStackTrace(); }
    }
}
