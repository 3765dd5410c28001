/*
 * Shows a title and a list of language choices in a title-less, cancelable dialog. The language
 * mode travels as an enum ordinal in the fragment arguments, and onCreate turns it back into a
 * LanguageMode. onCreateView then uses the mode to pick which configured menu source supplies the
 * title and the rows. The rows go to a ListItemAdapter, and clicks go to an ItemClickListener that
 * acts on the same mode. When no mode can be resolved, an error layout is shown instead.
 */
package org.zenlarix.nm_support.listdialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.helper.LanguageMode;
import org.zenlarix.nm_support.menu.items.MenuItemSource;

public class ListDialogFragment extends DialogFragment {

    private static Logger _logger = LogManager.getLogger (ListDialogFragment.class);
    /**
     * Package-visible so the click listener can read it; it stays null when the arguments are
     * missing or hold no matching ordinal.
     */
    LanguageMode languageMode;

    // Creates a dialog for the given language mode; the mode is passed by its ordinal.
    public static ListDialogFragment newInstance (LanguageMode langMode) {
        ListDialogFragment f = new ListDialogFragment ();

        Bundle args = new Bundle ();
        // The ordinal is stored instead of the enum, so reordering the LanguageMode constants
        // changes which mode a saved argument maps to.
        args.putInt ("nm_listdialog_lang", langMode.ordinal ());
        f.setArguments (args);
        return f;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        setStyle (DialogFragment.STYLE_NO_TITLE, 0);

        if (getArguments () != null) {
            // getInt yields 0 when the key is absent, which maps to the first LanguageMode
            // constant.
            int langId = getArguments ().getInt ("nm_listdialog_lang");
            for (LanguageMode mode : LanguageMode.values ()) {
                if (mode.ordinal () == langId) {
                    languageMode = mode;
                    break;
                }
            }
            if (languageMode == null)
                _logger.error ("Unknown SortDialog LanguageMode");
        }

    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setStyle (DialogFragment.STYLE_NO_TITLE, 0);
        setCancelable (true);
        // Tapping outside the dialog dismisses it, in addition to the back-button cancel enabled
        // above.
        getDialog ().setCanceledOnTouchOutside (true);

        if (languageMode == null) {
            View v = inflater.inflate (LayoutIds.error_view, container);
            _logger.error ("LangMode is NULL - only display error_view!");
            return v;
        } else {
            View v = inflater.inflate (LayoutIds.dialog_list, container);

            TextView title = (TextView) v.findViewById (ViewIds.dialog_list_title);
            MenuItemSource source = null;
            switch (languageMode) {
                case NAMES:
                    source = SupportModule.getInstance ().getConfig ().getItemMain ();
                    break;
                case CONTENT:
                    source = SupportModule.getInstance ().getConfig ().getItemSecondary ();
                    break;
                case OTHERNAMES:
                    source = SupportModule.getInstance ().getConfig ().getItemTertiary ();
                    break;
            }
            // toUpperCase with no argument uses the default locale.
            title.setText (source.getTitle (getDialog ().getContext ()).toUpperCase ());
            ListView listView = (ListView) v.findViewById (ViewIds.dialog_list_content);
            listView.setDivider (null);
            // The children are copied into a new list, so later changes to the adapter's list
            // leave the source's collection untouched.
            ArrayList item_list = new ArrayList ();
            item_list.addAll (source.getChildren ());
            ListItemAdapter adapter = new ListItemAdapter (item_list);
            listView.setAdapter (adapter);
            listView.setOnItemClickListener (new ItemClickListener (this, adapter, listView));

            return v;

        }
    }

}
