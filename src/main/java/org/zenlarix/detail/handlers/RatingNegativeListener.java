/*
 * Handles the rating dialog's "no" button by dismissing the dialog and clearing the page's
 * reference, so a later render may prompt again; exceptions are printed.
 */
package org.zenlarix.detail.handlers;

import android.content.DialogInterface;

class RatingNegativeListener implements DialogInterface.OnClickListener {
    final DetailUi ui;
    RatingNegativeListener(DetailUi ui) { this.ui = ui; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            ui._ratingDialog.dismiss();
            ui._ratingDialog = null;
        } catch (Exception e) { e.printStackTrace(); }
    }
}
