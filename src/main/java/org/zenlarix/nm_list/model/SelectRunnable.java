/*
 * Jumps the presenter's list straight to the stored position, reading the list view only when it
 * runs.
 */
package org.zenlarix.nm_list.model;

class SelectRunnable implements Runnable {
    final ScrollToPositionRunnable scrollRunnable;

    SelectRunnable(ScrollToPositionRunnable scrollRunnable) {
        this.scrollRunnable = scrollRunnable;
    }

    @Override
    public void run() {
        scrollRunnable.listUi.getListView().setSelection(scrollRunnable.position);
    }
}
