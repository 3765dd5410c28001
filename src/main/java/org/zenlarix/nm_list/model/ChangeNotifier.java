/*
 * EventBus callback that refreshes the presenter's current adapter and does nothing while that
 * adapter is null.
 */
package org.zenlarix.nm_list.model;

class ChangeNotifier implements Runnable {
    final ListPresenter listUi;

    ChangeNotifier(ListPresenter listUi) {
        this.listUi = listUi;
    }

    @Override
    public void run() {
        if (listUi.adapter != null) {
            listUi.adapter.notifyDataSetChanged();
        }
    }
}
