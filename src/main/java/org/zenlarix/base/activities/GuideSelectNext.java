/*
 * Advances the guide list's selection to the next ListEntry after the one whose id NextNavigator
 * reports, wrapping to the top when there is none. One pass over the adapter's items finds the
 * successor, and a wrap then takes the first or second item. The new id is published through
 * SelectedIdPublisher before listUi selects the entry, so listeners see the id change before the
 * list view does. Nothing happens while listUi is null.
 */
package org.zenlarix.base.activities;

import org.zenlarix.detail.selection.NextNavigator;
import org.zenlarix.nm_list.entry.ListEntry;
import org.zenlarix.nm_list.publish.SelectedIdPublisher;

/**
 * Selects the list entry after the current one, wrapping to the first entry; items that are not
 * ListEntry, such as headers, are skipped.
 */
class GuideSelectNext implements Runnable {
    /**
     * Owning activity; its listUi is checked on every run, so a run before the list exists does
     * nothing.
     */
    final NMBase_GuideActivity activity;

    GuideSelectNext(NMBase_GuideActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.listUi != null) {
            // The id to move from comes from NextNavigator, not from listUi; an id absent from the
            // list leads to a wrap to the top.
            int currentId = NextNavigator.getInstance().getSelectedItem();
            ListEntry newEntry = null;
            boolean foundMatch = false;
            boolean wrapAround = false;
            // Size is read once for the loop bound, while the last-index checks below read the
            // list size again.
            int size = this.activity.listUi.getAdapter().getItems().size();

            // Find the entry after the current one; past the end, start again at the top of the list
            for(int i = 0; i < size; ++i) {
                Object item = this.activity.listUi.getAdapter().getItems().get(i);
                if (item instanceof ListEntry) {
                    ListEntry e = (ListEntry)item;
                    if (e.GetId() == currentId) {
                        // If the current entry is the last item, selection wraps to the top.
                        if (i == this.activity.listUi.getAdapter().getItems().size() - 1) {
                            wrapAround = true;
                            break;
                        }
                        // Marks the current entry as seen, so the next ListEntry reached becomes
                        // the selection; non-entries in between are passed over.
                        foundMatch = true;
                        continue;
                    }

                    // Example: for items [header, A(1), header, B(2), C(3)] and current id 2, the
                    // match at index 3 sets foundMatch and C is chosen at index 4.
                    if (foundMatch) {
                        newEntry = e;
                        break;
                    }
                }

                // Reaching the last index without a successor also wraps, including when the
                // current id is not in the list.
                if (i == this.activity.listUi.getAdapter().getItems().size() - 1) {
                    wrapAround = true;
                }
            }

            if (wrapAround) {
                // The first item may be a non-entry; then the second is tried. An empty list would
                // fail here if wrapAround were set, but an empty list never sets it.
                Object item = this.activity.listUi.getAdapter().getItems().get(0);
                if (item instanceof ListEntry) {
                    newEntry = (ListEntry)item;
                } else if (size > 1) {
                    item = this.activity.listUi.getAdapter().getItems().get(1);
                    if (item instanceof ListEntry) {
                        newEntry = (ListEntry)item;
                    }
                }
            }

            // No selection is made if no entry was found or it is the current one, as with a
            // single-entry list.
            if (newEntry != null && newEntry.GetId() != currentId) {
                SelectedIdPublisher.getInstance().setSelectedId(newEntry.GetId());
                this.activity.listUi.selectItem(newEntry);
            }

        }
    }
}
