/*
 * Handles a tap in the language list dialog. The tapped row is cast to a language item, and the
 * dialog's mode decides what happens to its language option: it becomes the chosen names language,
 * becomes the chosen content language, or is toggled among the other-names languages. The item is
 * then published.
 */
package org.zenlarix.nm_support.listdialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.items.LanguageMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ListDialogFragment dialog;
    final ListItemAdapter adapter;
    final ListView listView;

    ItemClickListener (ListDialogFragment fragment, ListItemAdapter itemAdapter, ListView lv) {
        dialog = fragment;
        adapter = itemAdapter;
        listView = lv;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
        // Every row in this dialog must be a LanguageMenuItem; any other item type makes this cast
        // throw.
        LanguageMenuItem item = (LanguageMenuItem) adapter.getItemAt (position);
        switch (dialog.languageMode) {
            case NAMES:
                SupportModule.getInstance ().getLanguageHelper ().setChosenNamesLang (item.getLanguageOption ());
                dialog.dismiss ();
                break;
            case CONTENT:
                SupportModule.getInstance ().getLanguageHelper ().setChosenContentLang (item.getLanguageOption ());
                dialog.dismiss ();
                break;
            case OTHERNAMES:
                // Several other-names languages can be chosen, so the dialog stays open
                SupportModule.getInstance ().getLanguageHelper ().toggleOtherName (item.getLanguageOption ());
                // Redraws the visible rows so their selected icons reflect the toggle.
                listView.invalidateViews ();
                break;
        }
        MenuItemPublisher.getInstance ().setMenuItem (item);
    }
}
