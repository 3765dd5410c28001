/*
 * Click handler for the sort dialog's list. It takes the tapped item from the adapter and closes
 * the dialog. If the item is a SortMenuItem, it passes that item's sort mode to the dialog's
 * listener.
 */
package org.zenlarix.nm_quiz;

import android.view.View;
import android.widget.AdapterView;

import org.zenlarix.nm_support.listdialog.ListItemAdapter;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.items.SortMenuItem;

class SortItemClickListener implements AdapterView.OnItemClickListener {

    final SortModeDialog dialog;
    final ListItemAdapter adapter;

    SortItemClickListener(SortModeDialog dialog, ListItemAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i,
                            long l) {
        BaseMenuItem item = adapter.getItemAt(i);

        // Dismisses on every click, including items that are not sort entries.
        dialog.dismiss();
        if (item instanceof SortMenuItem) {
            dialog.listener.onSortChanged(((SortMenuItem) item).getSortMode());
        }

    }

}
