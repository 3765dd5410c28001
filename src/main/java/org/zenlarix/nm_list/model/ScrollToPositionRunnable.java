/*
 * Brings a position into view: if the target is visible it is smooth-scrolled to, otherwise a
 * SelectRunnable is posted to jump there.
 */
package org.zenlarix.nm_list.model;

class ScrollToPositionRunnable implements Runnable {
    final ListPresenter listUi;
    final int position;

    ScrollToPositionRunnable(ListPresenter listUi, int position) {
        this.listUi = listUi;
        this.position = position;
    }

    @Override
    public void run() {
        // For example, with rows 10 to 20 visible, position 15 smooth-scrolls and position 50
        // jumps.
        if (position >= listUi.getListView().getFirstVisiblePosition() && position <= listUi.getListView().getLastVisiblePosition()) {
            listUi.getListView().smoothScrollToPosition(position);
        } else {
            listUi.getListView().post(new SelectRunnable(this));
        }
    }
}
