/*
 * Handles a tap on an entry of the dialog's second list, in the same way as the first-list
 * handler. The selection is written into the dialog's fields before the listener reads them, and
 * the dialog is dismissed afterwards.
 */
package org.zenlarix.base.helper;

import android.view.View;
import android.widget.ImageView;

class SecondListItemListener implements View.OnClickListener {
    final TwoListsDialog dialog;
    final boolean clearsSelection;
    final String item;
    final ImageView imageView;

    SecondListItemListener(TwoListsDialog dialog, boolean clearsSelection, String item, ImageView imageView) {
        this.dialog = dialog;
        this.clearsSelection = clearsSelection;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // clearsSelection marks the list's first entry. Tapping it clears the whole selection.
        if (clearsSelection) {
            dialog.selectedItem = null;
            dialog.selectedList = null;
        } else {
            dialog.selectedItem = item;
            // The dialog compares selectedList with 2 when choosing which second-list row to light
            // on its next build.
            dialog.selectedList = 2;
        }

        imageView.setAlpha(1f);

        dialog.listener.onSelectionChanged(dialog.selectedItem, dialog.selectedList);
        dialog.dismiss();
    }
}
