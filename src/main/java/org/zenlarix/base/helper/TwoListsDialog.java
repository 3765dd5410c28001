/*
 * Shows two titled lists of strings in one dialog and reports the single entry the user taps.
 * newInstance packs the lists, titles and any previous selection into the arguments Bundle;
 * onCreate unpacks them, and onCreateView builds one row per entry and lights the row that matches
 * the stored selection. onAttach must bind the host activity as the listener before any row is
 * tapped. The row click handlers write selectedItem and selectedList directly and then call that
 * listener.
 */
package org.zenlarix.base.helper;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;
import java.util.Iterator;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.custom_views.ButtonHelper;

public class TwoListsDialog extends DialogFragment {

    private String[] firstItems;
    private String[] secondItems;
    private String firstTitle;
    private String secondTitle;
    /**
     * selectedItem, selectedList and listener are package-visible so the row click handlers can
     * update the selection and report it.
     */
    String selectedItem;
    /**
     * Holds 1 or 2 for the list that owns selectedItem; null means nothing is selected.
     */
    Integer selectedList;
    TwoListsListener listener;

    private Logger logger = LogManager.getLogger(TwoListsDialog.class);

    /**
     * Copies each raw list into a String array of the same size; an element that is not a String
     * throws ClassCastException, and a null list fails at size().
     */
    public static TwoListsDialog newInstance(ArrayList firstItems, String firstTitle,
            ArrayList secondItems, String secondTitle, String selectedItem, Integer selectedList) {
        TwoListsDialog dialog = new TwoListsDialog();

        String[] firstItemsStrs = new String[firstItems.size()];
        int i = 0;
        for (Iterator it = firstItems.iterator(); it.hasNext();) {
            String string = (String) it.next();
            firstItemsStrs[i] = string;
            i++;
        }

        String[] secondItemsStrs = new String[secondItems.size()];
        int j = 0;
        for (Iterator it = secondItems.iterator(); it.hasNext();) {
            String string = (String) it.next();
            secondItemsStrs[j] = string;
            j++;
        }

        // Supply the lists and the current selection as arguments.
        Bundle args = new Bundle();

        args.putStringArray("nmtwolists_strings_first", firstItemsStrs);
        args.putString("nmtwolists_strings_first_title", firstTitle);

        args.putStringArray("nmtwolists_strings_second", secondItemsStrs);
        args.putString("nmtwolists_strings_second_title", secondTitle);

        // Optional values are stored only when non-null, so onCreate can use containsKey to leave
        // the fields null.
        if (selectedItem != null) {
            args.putString("nmtwolists_selected_element", selectedItem);
        }

        if (selectedList != null) {
            // Auto-unboxes the Integer; the null check above prevents a NullPointerException here.
            args.putInt("nmtwolists_inlist", selectedList);
        }

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The host activity must implement TwoListsListener; otherwise attaching fails with a
     * ClassCastException that names the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (TwoListsListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement ITwoListsDialogListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);

        // Assumes the dialog came from newInstance, because getArguments() returns null for a
        // fragment that never had arguments set.
        firstItems = getArguments().getStringArray("nmtwolists_strings_first");
        secondItems = getArguments().getStringArray("nmtwolists_strings_second");

        firstTitle = getArguments().getString("nmtwolists_strings_first_title");
        secondTitle = getArguments().getString("nmtwolists_strings_second_title");

        // Reading only present keys leaves the fields null, which onCreateView treats as no
        // selection.
        if (getArguments().containsKey("nmtwolists_selected_element")) {
            selectedItem = getArguments().getString("nmtwolists_selected_element");
        }

        if (getArguments().containsKey("nmtwolists_inlist")) {
            selectedList = getArguments().getInt("nmtwolists_inlist");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(true);

        // Inflater
        View rootView = inflater.inflate(LayoutIds.nm_dialog_twolists, container);

        getDialog().setCanceledOnTouchOutside(true);

        LinearLayout ll = (LinearLayout) rootView.findViewById(ViewIds.dialog_nmlist_twolist_content);
        // Clears the layout so its content comes only from the two arrays.
        ll.removeAllViews();

        // put all the elements to the linear layout
        if (firstItems != null) {

            TextView header = new TextView(inflater.getContext());
            header.setTextSize(18);
            header.setTypeface(null, Typeface.BOLD);
            header.setText(firstTitle);
            header.setPadding(0, 5, 0, 10);
            ll.addView(header);

            // Only the first entry of each list is bold. Its click listener gets clearsSelection = true,
            // so tapping it clears the selection instead of choosing that entry.
            boolean isFirstEntry = true;
            for (final String label : firstItems) {
                View item = View.inflate(inflater.getContext(), LayoutIds.nmtwolist_check_item, null);

                // Each row gets its own selector, so the pressed and focused states of one row do
                // not affect the others.
                ButtonHelper.setBackground(item, createSelectorDrawable());

                TextView textView = (TextView) item.findViewById(ViewIds.nmtwolist_check_txt);
                if (isFirstEntry) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD); 
                } 
                
                textView.setText(label);      
                
                final ImageView imageView = (ImageView) item.findViewById(ViewIds.nmtwolist_check_img);

                // Lights a row only when the stored selection belongs to list 1 and its text
                // equals the label. For example, selectedItem "B" with selectedList 2 lights no
                // row here. Duplicate labels would all be lit.
                if (selectedList != null && selectedList == 1 && selectedItem != null && selectedItem.equals(label)) {
                    imageView.setAlpha(1f);
                } else {
                    imageView.setAlpha(0.3f);
                }
                
                // Only the first row gets clearsSelection true, so tapping it reports (null, null)
                // instead of its label.
                item.setOnClickListener(new FirstListItemListener(this, isFirstEntry, label, imageView));
                ll.addView(item);
                // Cleared after the first iteration, so every later row selects its own label.
                isFirstEntry = false;
            }
        }

        if (secondItems != null) {

            TextView header = new TextView(inflater.getContext());
            header.setTextSize(18);
            header.setTypeface(null, Typeface.BOLD);
            header.setText(secondTitle);
            // The larger top padding (20 instead of 5) separates the second section from the first
            // list.
            header.setPadding(0, 20, 0, 10);
            ll.addView(header);

            boolean isFirstEntry = true;
            for (final String label : secondItems) {
                View item = View.inflate(inflater.getContext(), LayoutIds.nmtwolist_check_item, null);

                ButtonHelper.setBackground(item, this.createSelectorDrawable());

                TextView textView = (TextView) item.findViewById(ViewIds.nmtwolist_check_txt);
                if (isFirstEntry) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD); 
                } 
                textView.setText(label);

                final ImageView imageView = (ImageView) item.findViewById(ViewIds.nmtwolist_check_img);

                // The same matching rule as the first list, but it requires selectedList to equal
                // 2.
                if (selectedList != null && selectedList == 2 && selectedItem != null && selectedItem.equals(label)) {
                    imageView.setAlpha(1f);
                } else {
                    imageView.setAlpha(0.3f);
                }
                
                // Second-list rows use the handler that records list number 2.
                item.setOnClickListener(new SecondListItemListener(this, isFirstEntry, label, imageView));
                ll.addView(item);
                isFirstEntry = false;
            }
        }

        return rootView;
    }

    /**
     * Builds a background that turns light gray when pressed or focused and is otherwise white.
     */
    private StateListDrawable createSelectorDrawable() {
        StateListDrawable drawable = new StateListDrawable();

        drawable.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(getResources().getColor(ColorResources.lightgray_dd))); // pressed
        drawable.addState(new int[] { android.R.attr.state_focused }, new ColorDrawable(getResources().getColor(ColorResources.lightgray_dd))); // focused
        // Android matches states in the order they were added, and an empty state set matches
        // anything, so this default must come last.
        drawable.addState(new int[] {}, new ColorDrawable(getResources().getColor(ColorResources.white))); // default
        return drawable;
    }
}
