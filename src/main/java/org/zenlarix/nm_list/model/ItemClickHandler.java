/*
 * Turns a tap on a list or grid row into ListPresenter.selectItem, using the entry at that adapter
 * position. Items that are not ListEntry objects are ignored, so tapping them does nothing.
 */
package org.zenlarix.nm_list.model;

import android.view.View;
import android.widget.AdapterView;

import org.zenlarix.nm_list.entry.ListEntry;

class ItemClickHandler implements AdapterView.OnItemClickListener {
    final ListPresenter listUi;

    ItemClickHandler(ListPresenter listUi) {
        this.listUi = listUi;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object entry = listUi.adapter.getItem(position);
        if (entry instanceof ListEntry) {
            ListEntry listEntry = (ListEntry) entry;
            listUi.selectItem(listEntry);
        }
    }
}
