/*
 * Title-less dialog that shows the current list filter and sort order with a checkmark beside each
 * active choice, and lets the user pick a new filter or sort. newInstance stores both enums by
 * name in the arguments, onCreate turns them back into enums, and onAttach casts the host activity
 * to ListOptionsListener. Each of the five rows gets its own click listener that reports a full
 * filter and sort pair, changing one of the two and taking the other from this dialog's fields,
 * then dismisses the dialog.
 */
package org.zenlarix.image_advisor.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Filter;
import org.zenlarix.image_advisor.activities.SubmissionListActivity.ListOption_Sort;
import org.zenlarix.image_advisor.listeners2.ListOptionsListener;

public class FilterDialogFragment extends DialogFragment {

    /**
     * Set in onAttach; all five row listeners call onListOptionsChanged on it.
     */
    ListOptionsListener listener;

    /**
     * Current choices read from the arguments; the row listeners read these to keep the option
     * they do not change.
     */
    ListOption_Filter filter;
    ListOption_Sort sort;

    private LinearLayout allLayout;
    private LinearLayout lockedLayout;
    private LinearLayout notLockedLayout;
    private LinearLayout creationDateLayout;
    private LinearLayout lastActivityLayout;

    private ImageView allImage;
    private ImageView lockedImage;
    private ImageView notLockedImage;
    private ImageView creationDateImage;
    private ImageView lastActivityImage;

    public static FilterDialogFragment newInstance(ListOption_Filter filter, ListOption_Sort sort) {
        FilterDialogFragment frag = new FilterDialogFragment();
        Bundle args = new Bundle();
        // Stored by constant name; onCreate rebuilds it with valueOf, which throws
        // IllegalArgumentException for a name with no matching constant.
        args.putString("nmia_filter", filter.name());
        args.putString("nmia_sort", sort.name());
        frag.setArguments(args);
        return frag;
    }

    // Attach an activity to this dialog
    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        try {
            listener = (ListOptionsListener) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement IFilterDialogListener");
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
        this.filter = ListOption_Filter.valueOf(this.getArguments().getString("nmia_filter"));
        this.sort = ListOption_Sort.valueOf(this.getArguments().getString("nmia_sort"));
    }

    /**
     * Creates the dialog window, it's basically a popup without a title bar
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        this.setCancelable(true);

        View myFragmentView = inflater.inflate(LayoutIds.dialog_filter, container);

        this.allLayout = (LinearLayout) myFragmentView.findViewById(ViewIds.nmia_dialog_filter_all_layout);
        this.lockedLayout = (LinearLayout) myFragmentView.findViewById(ViewIds.nmia_dialog_filter_locked_layout);
        this.notLockedLayout = (LinearLayout) myFragmentView.findViewById(ViewIds.nmia_dialog_filter_notlocked_layout);
        this.creationDateLayout = (LinearLayout) myFragmentView.findViewById(ViewIds.nmia_dialog_filter_creationdate_layout);
        this.lastActivityLayout = (LinearLayout) myFragmentView.findViewById(ViewIds.nmia_dialog_filter_lastactivity_layout);

        this.allImage = (ImageView) myFragmentView.findViewById(ViewIds.nmia_dialog_filter_all_img);
        this.lockedImage = (ImageView) myFragmentView.findViewById(ViewIds.nmia_dialog_filter_locked_img);
        this.notLockedImage = (ImageView) myFragmentView.findViewById(ViewIds.nmia_dialog_filter_notlocked_img);
        this.creationDateImage = (ImageView) myFragmentView.findViewById(ViewIds.nmia_dialog_filter_creationdate_img);
        this.lastActivityImage = (ImageView) myFragmentView.findViewById(ViewIds.nmia_dialog_filter_lastactivity_img);

        // Starts with every checkmark hidden so the switches below show at most one per group.
        this.hideCheckmarks();

        // Set the checkmark
        switch (this.filter) {
            case ALL:
                this.allImage.setVisibility(View.VISIBLE);
                break;
            case LOCKED:
                this.lockedImage.setVisibility(View.VISIBLE);
                break;
            case NOT_LOCKED:
                this.notLockedImage.setVisibility(View.VISIBLE);
                break;
            // Any other filter value leaves every filter checkmark hidden.
            default:
                break;
        }

        // Set the checkmark
        switch (this.sort) {
            case CREATED:
                this.creationDateImage.setVisibility(View.VISIBLE);
                break;
            case LAST_MODIFIED:
                this.lastActivityImage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Example: with filter LOCKED and sort CREATED, tapping the last activity row reports
        // LOCKED with LAST_MODIFIED, and tapping the all row reports ALL with CREATED.
        this.allLayout.setOnClickListener(new FilterAllClickListener(this));
        this.lockedLayout.setOnClickListener(new FilterLockedClickListener(this));
        this.notLockedLayout.setOnClickListener(new FilterNotLockedClickListener(this));
        this.creationDateLayout.setOnClickListener(new SortCreatedClickListener(this));
        this.lastActivityLayout.setOnClickListener(new SortLastModifiedClickListener(this));

        // A tap outside closes the dialog without reporting anything to the listener.
        this.getDialog().setCanceledOnTouchOutside(true);
        return myFragmentView;
    }

    /**
     * Needs the image fields filled by onCreateView; called earlier they are still null.
     */
    public void hideCheckmarks() {
        this.allImage.setVisibility(View.GONE);
        this.lockedImage.setVisibility(View.GONE);
        this.notLockedImage.setVisibility(View.GONE);
        this.creationDateImage.setVisibility(View.GONE);
        this.lastActivityImage.setVisibility(View.GONE);
    }

}
