/*
 * Forwards data changes to a ListPresenter found through a WeakReference. If the referent has been
 * cleared, it logs an error instead of refreshing.
 */
package org.zenlarix.nm_list.model;

import java.lang.ref.WeakReference;

import org.zenlarix.nm_list.listener.DataChangeListener;

class WeakListUiListener implements DataChangeListener {
    final ListPresenter listUi;
    private final WeakReference listUiRef;

    WeakListUiListener(ListPresenter listUi, ListPresenter weakListUi) {
        this.listUi = listUi;
        listUiRef = new WeakReference<>(weakListUi);
    }

    @Override
    public void onDataChanged() {

        // get returns null once the referenced presenter has been garbage collected.
        ListPresenter listUi = (ListPresenter) listUiRef.get();
        if (listUi != null) {
            listUi.notifyAdapterChanged();
        } else {
            ListPresenter._logger.error("Worked not like expected, Adapter is NULL");
        }
    }
}
