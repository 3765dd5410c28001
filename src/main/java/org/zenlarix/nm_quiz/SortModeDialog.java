/*
 * Dialog fragment for picking a sort mode. newInstance stores the current mode's ordinal, onCreate
 * maps it back to a SortMode, and onAttach binds the host activity as the SortModeCallback.
 * onCreateView lists the name-sort entries from the theme's sort menu. Clicks reach that callback
 * through SortItemClickListener, and MeasureListRunnable sizes the list to its rows after layout.
 */
package org.zenlarix.nm_quiz;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_sightings.callbacks.SortModeCallback;
import org.zenlarix.nm_support.listdialog.ListItemAdapter;
import org.zenlarix.nm_support.menu.helper.SortMode;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.items.SortMenuItem;
import org.zenlarix.nm_support.menu.items.TitledSectionMenuItem;

public class SortModeDialog extends DialogFragment {

    private static Logger _logger = LogManager.getLogger(SortModeDialog.class);

    private SortMode sortMode;
    private ListView listView;


    /**
     * Package-visible so that SortItemClickListener can report the chosen mode; it is set in
     * onAttach.
     */
    SortModeCallback listener;

    public static SortModeDialog newInstance(SortMode sortMode) {
        SortModeDialog frag = new SortModeDialog();
        Bundle args = new Bundle();
        // Stores the ordinal, so this key must match the one read in onCreate, and the enum order
        // must not change between storing and reading.
        args.putInt("nm_quizdialog_names", sortMode.ordinal());
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        if (getArguments() != null) {
            // A missing key reads as 0, which maps to the first SortMode.
            int sortModeOrdinal = getArguments().getInt("nm_quizdialog_names");

            // Linear search by ordinal. An ordinal outside the enum leaves sortMode null, and
            // onCreateView then shows the error layout.
            SortMode[] values = SortMode.values();
            for (SortMode sm : values) {
                if (sm.ordinal() == sortModeOrdinal) {
                    this.sortMode = sm;
                    break;
                }
            }
            if (this.sortMode == null) {
                _logger.error("Unknown SortDialog SortMode");
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement SortModeCallback. Otherwise the cast fails and is
            // rethrown with a message naming the activity.
            this.listener = (SortModeCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement IGuideSortModeDialogListener");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setStyle(STYLE_NO_TITLE, 0);

        setCancelable(true);

        getDialog().setCanceledOnTouchOutside(true);

        View view;

        if (this.sortMode == null) {
            view = inflater.inflate(LayoutIds.error_view, container);

        } else {
            view = inflater.inflate(LayoutIds.dialog_list, container);


			// The entries come from the theme configuration's sort menu, so ThemeManager must be
			// configured before this view is built.
			TitledSectionMenuItem mi = ThemeManager.getInstance()
					.getConfig().getSortMenu();

            // Title
            TextView tv = (TextView) view.findViewById(ViewIds.dialog_list_title);
            tv.setText(getResources().getString(StringResourceIds.nmlanguage_names));

            // main view
            this.listView = (ListView) view.findViewById(ViewIds.dialog_list_content);


            // With the divider removed, the divider term in resizeListToContent adds nothing.
            this.listView.setDivider(null);


            ArrayList<BaseMenuItem> items = new ArrayList<BaseMenuItem>();

            // Keeps only SortMenuItems whose mode is LOCALIZEDNAME or LATINNAME, rebuilt with the
            // quiz's own title strings and a darker gray colour. Order, column index, subtitle and
            // detail are copied from the theme item. ORDER, other modes and other item types are
            // dropped.
            for (BaseMenuItem item : (ArrayList<BaseMenuItem>) mi.getItems()) {
                if (item instanceof SortMenuItem && ((SortMenuItem) item).getSortMode() != SortMode.ORDER) {
                    if (((SortMenuItem) item).getSortMode() == SortMode.LOCALIZEDNAME) {
                        items.add(new SortMenuItem(StringResourceIds.nmquiz_commonname, ((SortMenuItem) item).getSortMode(), ((SortMenuItem) item).getOrder(), ((SortMenuItem) item).getColumnIndex(), ((SortMenuItem) item).getSubtitleResId(), ((SortMenuItem) item).getDetailResId(), ColorResources.darkergray));
                    } else if (((SortMenuItem) item).getSortMode() == SortMode.LATINNAME) {
                        items.add(new SortMenuItem(StringResourceIds.nmquiz_scientificname, ((SortMenuItem) item).getSortMode(), ((SortMenuItem) item).getOrder(), ((SortMenuItem) item).getColumnIndex(), ((SortMenuItem) item).getSubtitleResId(), ((SortMenuItem) item).getDetailResId(), ColorResources.darkergray));
                    }
                }


            }

            ListItemAdapter dAdapter = new ListItemAdapter(items, sortMode);

            listView.setAdapter(dAdapter);

            listView.setOnItemClickListener(new SortItemClickListener(this, dAdapter));

            // Posted rather than called now, because the list's width is only known once layout
            // has run.
            listView.post(new MeasureListRunnable(this));
        }


        return view;
    }

    /**
     * Sets the list height to the sum of each row's measured height plus the dividers between
     * rows, so the dialog wraps its rows. Each row is measured at most as wide as the list, with
     * unlimited height. Example: three rows of 48 px with divider height 0 give 144 px.
     */
    public void resizeListToContent() {
        try {
            ListAdapter adapter = listView.getAdapter();

            if (adapter != null) {

                int totalHeight = 0;


                int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);

                for (int i = 0; i < adapter.getCount(); i++) {
                    View listItem = adapter.getView(i, null, listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                    totalHeight += listItem.getMeasuredHeight();
                }
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                // A list of count rows has count minus one dividers between them.
                params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));

                listView.setLayoutParams(params);
                listView.requestLayout();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



}
