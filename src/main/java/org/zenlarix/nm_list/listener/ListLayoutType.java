/*
 * Hook that restyles a Listview row for its entry after binding.
 */
package org.zenlarix.nm_list.listener;

import android.view.View;

import org.zenlarix.nm_list.entry.ListEntry;

public interface ListLayoutType {

    void applyCustomLook(View v, ListEntry listEntry);
}
