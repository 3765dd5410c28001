/*
 * Moves the guide list's selection to the ListEntry just before the one PreviousNavigator reports,
 * in a single scan from the last item down to the first. If no earlier entry exists, or the
 * current id is not in the list, it falls back to the last item. The chosen id is published
 * through SelectedIdPublisher before listUi selects the entry.
 */
package org.zenlarix.base.activities;

import org.zenlarix.detail.selection.PreviousNavigator;
import org.zenlarix.nm_list.entry.ListEntry;
import org.zenlarix.nm_list.publish.SelectedIdPublisher;

/**
 * Moves the selection one entry toward the start of the list, wrapping from the first entry to the
 * last.
 */
class GuideSelectPrevious implements Runnable {
    final NMBase_GuideActivity guideActivity;

    GuideSelectPrevious(NMBase_GuideActivity activity) {
        guideActivity = activity;
    }

    @Override
    public void run() {
        if (guideActivity.listUi != null) {
            // The id to move from is taken from PreviousNavigator on every run, not from the list
            // view.
            int listIdToSelected = PreviousNavigator.getInstance().getSelectedItem();
            ListEntry item2Selected = null;
            boolean previousSelected = false;
            boolean startOfListVisible = false;

            // Walks backwards; the first ListEntry seen after the current id is the one just
            // before it in list order.
            for (int i = guideActivity.listUi.getAdapter().getItems().size() - 1; i >= 0; i--) {
                Object o = guideActivity.listUi.getAdapter().getItems().get(i);
                if (o instanceof ListEntry) {
                    ListEntry entry = (ListEntry) o;
                    // Example: for [A(1), header, B(2)] and current id 2, B matches at index 2,
                    // the header is passed over and A is chosen at index 0.
                    if (entry.GetId() == listIdToSelected) {
                        previousSelected = true;
                        // With the current entry at index 0 there is nothing before it, so the
                        // wrap is flagged here and the loop ends right after.
                        startOfListVisible = i == 0;
                        continue;
                    }

                    if (previousSelected) {
                        //select the entry before the previously selected one
                        item2Selected = entry;
                        break;
                    }
                }
                // Reaching index 0 means no earlier entry was found, including when the current id
                // was never matched.
                if (i == 0) {
                    startOfListVisible = true;
                }
            }

            if (startOfListVisible){
                //wrap around to the last entry of the list
                Object o = guideActivity.listUi.getAdapter().getItems().get(guideActivity.listUi.getAdapter().getItems().size() -1);
                // Only the very last item is tried; if it is not a ListEntry, item2Selected stays
                // null and the selection is left unchanged.
                if (o instanceof ListEntry){
                    item2Selected = (ListEntry) o;
                }
            }

            // Skips the update when the wrap lands back on the current entry, such as with a
            // one-entry list.
            if (item2Selected != null && item2Selected.GetId() != listIdToSelected) {
                SelectedIdPublisher.getInstance().setSelectedId(item2Selected.GetId());
                guideActivity.listUi.selectItem(item2Selected);
            }
        }
    }
}
