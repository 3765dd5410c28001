package org.zenlarix.image_advisor.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.adapters.StringArrayAdapter;
import org.zenlarix.image_advisor.listeners2.ResultListener;
import org.zenlarix.image_advisor.model.OptionEntry;
import org.zenlarix.image_advisor.model.OptionList;

/**
 * Shows the titles of an option list and returns the chosen title as a string to the host
 * activity.
 */
public class ListDialogFragment extends DialogFragment {

    ResultListener listener;

    Logger _logger = LogManager.getLogger(ListDialogFragment.class);

    String[] _strings;

    // Create a new Alert that shows a list of strings
    public static ListDialogFragment newInstance(OptionList theOption) {
        ListDialogFragment frag = new ListDialogFragment();
        Bundle args = new Bundle();
        // Only the entry titles are kept, in entry order. An empty option list gives an empty
        // array and an empty list.
        String[] items = new String[theOption.getEntries().size()];
        int i = 0;
        for (OptionEntry anEntry : theOption.getEntries()) {
            items[i] = anEntry.GetTitle();
            i++;
        }
        // Storing plain strings means the chosen title, not the OptionEntry, is what the host
        // receives.
        args.putStringArray("nmia_strings", items);
        frag.setArguments(args);
        return frag;
    }

    // Attach an activity to this dialog for communication
    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);

        try {
            // The host activity must implement ResultListener. If it does not, attaching fails at
            // once.
            listener = (ResultListener) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement IListDialogListener");
        }
    }


    /**
     * Grab any variables that are passed into this
     *
     * @param bundle
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // This is null when the arguments hold no array under this key. onCreateView then logs an
        // error and sets no adapter.
        this._strings = this.getArguments().getStringArray("nmia_strings");
    }


    /**
     * Creates the dialog window, it's basically a popup without a title bar
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        this.setCancelable(true);

        // Inflate allows us to set all the views.
        View myFragmentView = inflater.inflate(LayoutIds.nmia_dialog_list, container);

        // Tapping outside cancels without reporting a result.
        this.getDialog().setCanceledOnTouchOutside(true);

        // Setup an options list.
        if (this._strings != null) {
            // Create the Array adapter
            StringArrayAdapter theAdapter = new StringArrayAdapter(this._strings);

            // Locate the list view
            ListView list = (ListView) myFragmentView.findViewById(ViewIds.dialog_nmialist_list);

            // Allow fade
            list.setScrollbarFadingEnabled(true);

            // Set the adapter on the ListView.
            list.setAdapter(theAdapter);

            list.setDivider(null);

            // Callback for item pressed
            list.setOnItemClickListener(new ListItemClickListener(this));
        } else {
            _logger.error("Option is NULL");
        }

        return myFragmentView;
    }
}
