/*
 * Handles a tap on an entry of the dialog's first list. It writes the entry and list number 1 into
 * the dialog's selection fields, or clears both for the leading entry. It then reports those
 * fields to the dialog's listener and dismisses the dialog.
 */
package org.zenlarix.base.helper;

import android.view.View;
import android.widget.ImageView;

class FirstListItemListener implements View.OnClickListener {
    final TwoListsDialog dialog;
    final boolean clearsSelection;
    final String item;
    final ImageView imageView;

    FirstListItemListener(TwoListsDialog dialog, boolean clearsSelection, String item, ImageView imageView) {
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
            dialog.selectedList = 1;
        }

        // Fully lights the tapped row's check image; the dialog draws unselected rows at 0.3
        // alpha.
        imageView.setAlpha(1f);

        dialog.listener.onSelectionChanged(dialog.selectedItem, dialog.selectedList);
        dialog.dismiss();
    }
}
