/*
 * Lets the user pick a list filter and a sort order in one dialog and reports the chosen pair to
 * the host activity. A factory stores the current choices and a display mode in the arguments, and
 * onCreate parses them into fields. onCreateView marks the current choices with check images and
 * shows or hides rows by mode. Each row gets a click listener from this package that reads the
 * package-private filter, sort and listener fields, calls onOptionsChanged with one value
 * replaced, and dismisses the dialog. onAttach must bind the listener before any row is tapped.
 */
package org.zenlarix.nm_sightings.dialogs;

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
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity.ListOption_Filter;
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity.ListOption_Sort;
import org.zenlarix.nm_sightings.callbacks.ListOptionsCallback;

public class FilterDialog extends DialogFragment {

	 // Layouts
	private LinearLayout allLayout;
	private LinearLayout withPhotoLayout;
	private LinearLayout creationDateLayout;
	private LinearLayout lastActivityLayout;
	private LinearLayout likeCountLayout;
	private LinearLayout seenDateLayout;
	// ImageViews
	private ImageView allImage;
	private ImageView withPhotoImage;
	private ImageView creationDateImage;
	private ImageView lastActivityImage;
	private ImageView likeCountImage;
	private ImageView seenDateImage;
	
	// Data 
	ListOption_Filter filter;
	ListOption_Sort sort;
	ListOptionsCallback listener;
	/**
	 * When true in ALL_SIGHTINGS mode, the filter title and both filter rows are hidden, leaving
	 * only the sort rows.
	 */
	private boolean onlySecondOptionAvailable = false;
	/**
	 * Overwritten in onCreate from the arguments; this initial value only applies before then.
	 */
	private DisplayMode displayMode = DisplayMode.ALL_SIGHTINGS;
	
	/**
	 * Creates a new instance
	 */
	public static FilterDialog newInstance(ListOption_Filter selectedFilter, ListOption_Sort selectedSort, boolean onlySecondOptionAvailable) {
		// Both enums must be non-null, since name() is called on them; they travel as strings and
		// are parsed back with valueOf.
		FilterDialog f = new FilterDialog();
		Bundle b = new Bundle();
		b.putString("nmsightings_filter", selectedFilter.name());
		b.putString("nmsightings_sort", selectedSort.name());
		b.putBoolean("nmsightings_filter_onlysecondoptionavailable", onlySecondOptionAvailable);
		// Always ALL_SIGHTINGS, stored as id 0.
		b.putInt("nmsightings_mode", DisplayMode.ALL_SIGHTINGS.GetId());		
		f.setArguments(b);
		return f;
	} 

	/**
	 * Creates a new instance for viewing my sightings
	 */
	public static FilterDialog newMySightings(ListOption_Sort selectedSort) {
		// No filter or flag is stored, so onCreate falls back to filter ALL and
		// onlySecondOptionAvailable false.
		FilterDialog f = new FilterDialog();
		Bundle b = new Bundle();
		b.putString("nmsightings_sort", selectedSort.name());
		b.putInt("nmsightings_mode", DisplayMode.MY_SIGHTINGS.GetId());		
		f.setArguments(b);
		return f;
	}
	
	// Override the Fragment.onAttach() method to instantiate the listener
	 @Override
	    public void onAttach(Activity activity) {
	        super.onAttach(activity); 
	        // Verify that the host activity implements the callback interface
	        try {
	            // Instantiate the listener so we can send events to the host
	            listener = (ListOptionsCallback) activity;
	        } catch (ClassCastException e) {
	            // The activity doesn't implement the interface, throw exception
	            throw new ClassCastException(activity.toString() + " must implement IFilterDialogListener");
	        }
	    }
	 
	 @Override
	   public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setStyle(STYLE_NO_TITLE, 0);
	      
	      // Deserialize filter data
	      filter = ListOption_Filter.ALL;
	      // With no filter key, as from newMySightings, valueOf(null) throws NullPointerException,
	      // which is caught and leaves ALL.
	      try {
	    	  filter = ListOption_Filter.valueOf(getArguments().getString("nmsightings_filter"));
	      }
	      catch (Exception ex) {
	    	  // Do nothing
	      }
	      
	      // Not guarded: the sort key must hold an exact ListOption_Sort name, or valueOf throws
	      // and onCreate fails.
	      sort = ListOption_Sort.valueOf(getArguments().getString("nmsightings_sort"));
	      
	      displayMode = DisplayMode.ALL_SIGHTINGS;
	      int displayId = displayMode.GetId();
	      if (getArguments().containsKey("nmsightings_mode")) {
	    	  displayId = getArguments().getInt("nmsightings_mode");
	      }
	      // Maps the stored id back to its enum value; id 1 gives MY_SIGHTINGS, and an unknown id
	      // leaves ALL_SIGHTINGS.
	      for (DisplayMode val : DisplayMode.values()) {
	    	  if (val.GetId() == displayId) {
	    		  displayMode = val;
	    		  break;
	    	  }
	      }
	      
	      // The false default covers bundles from newMySightings, which never set this key.
	      onlySecondOptionAvailable = getArguments().getBoolean("nmsightings_filter_onlysecondoptionavailable", false);
	   }
	 
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	    {
	        setStyle(STYLE_NO_TITLE, 0);
	        setCancelable(true);
	        View v = inflater.inflate(LayoutIds.nmsightings_dialog_filter, container);
	        
	        // Get Views
	        allLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_all_layout);
	        withPhotoLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_withphoto_layout);
	        
	        creationDateLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_creationdate_layout);
	        seenDateLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_seendate_layout);
	        lastActivityLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_lastactivity_layout);
	        likeCountLayout = (LinearLayout) v.findViewById(ViewIds.nmsightings_dialog_filter_likecount_layout);
	        
	        allImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_all_img);
	        withPhotoImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_withphoto_img);
	        creationDateImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_creationdate_img);
	        seenDateImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_seendate_img);
	        lastActivityImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_lastactivity_img);
	        likeCountImage = (ImageView) v.findViewById(ViewIds.nmsightings_dialog_filter_likecount_img);
	        
	        // Mark which option is currently selected
	        hideAllImages();
	        // All six check images are hidden first, so only the current filter and sort show one;
	        // a filter value with no case here shows none.
	        switch (filter)
	        {
	        case ALL:
	        	allImage.setVisibility(View.VISIBLE);
	        	break;
	        case WITH_PHOTO:
	        	withPhotoImage.setVisibility(View.VISIBLE);
	    		break;
	        }
	        switch (sort)
	        {
	        case CREATED:
	        	creationDateImage.setVisibility(View.VISIBLE);
	        	break;
	        case LAST_ACTIVITY:
	        	lastActivityImage.setVisibility(View.VISIBLE);
	        	break;
	        case SEEN:
	        	seenDateImage.setVisibility(View.VISIBLE);
	        	break;
	        case LIKE_COUNT:
	        	likeCountImage.setVisibility(View.VISIBLE);
	        	break;
	        }
	        
	        
	        // Show only options available!
	        switch (displayMode) {
	        
	        // My sightings offer only the creation and seen sorts; the filter section and the
	        // other two sort rows are removed.
	        case MY_SIGHTINGS:
	        	creationDateLayout.setVisibility(View.VISIBLE);
	    		seenDateLayout.setVisibility(View.VISIBLE);
	    		
	    		likeCountLayout.setVisibility(View.GONE);
	    		lastActivityLayout.setVisibility(View.GONE);
	    		v.findViewById(ViewIds.nmsightings_dialog_filter_title).setVisibility(View.GONE);
	    		allLayout.setVisibility(View.GONE);
	        	withPhotoLayout.setVisibility(View.GONE);
	    		break;
	    		
	        case ALL_SIGHTINGS:
	    		creationDateLayout.setVisibility(View.VISIBLE);
	    		seenDateLayout.setVisibility(View.VISIBLE);
	    		likeCountLayout.setVisibility(View.VISIBLE);
	    		lastActivityLayout.setVisibility(View.VISIBLE);
	    		// Without this flag, the filter title and filter rows keep the visibility the
	    		// layout gives them.
	    		if (onlySecondOptionAvailable) {
	    			allLayout.setVisibility(View.GONE);
	    			v.findViewById(ViewIds.nmsightings_dialog_filter_title).setVisibility(View.GONE);
	    			withPhotoLayout.setVisibility(View.GONE);
	        	}
	    		break;
	        }
	        
	        // Create click listeners
	        allLayout.setOnClickListener(new FilterAllClickListener(this));
	        // Listeners are set on hidden rows too; a GONE row takes no touches, so it cannot
	        // fire.
	        withPhotoLayout.setOnClickListener(new FilterPhotoClickListener(this));
	        
	        creationDateLayout.setOnClickListener(new SortCreatedClickListener(this));
	        seenDateLayout.setOnClickListener(new SortSeenClickListener(this));
	        lastActivityLayout.setOnClickListener(new SortLastActivityClickListener(this));
	        likeCountLayout.setOnClickListener(new SortLikeCountClickListener(this));
	
	        // A tap outside closes the dialog without calling onOptionsChanged.
	        getDialog().setCanceledOnTouchOutside(true);
	        return v;
	    }
	 
	 /**
	  * Hide unused images
	  */
	 public void hideAllImages() {
		 // Needs the image fields set by onCreateView; called before that, this line throws
		 // NullPointerException.
		 allImage.setVisibility(View.GONE);
	     withPhotoImage.setVisibility(View.GONE);
	     
	     creationDateImage.setVisibility(View.GONE);
	     seenDateImage.setVisibility(View.GONE);
	     lastActivityImage.setVisibility(View.GONE);
	     likeCountImage.setVisibility(View.GONE);
	 }

	/**
	 * Defines the possible display modes for the filterdialog
	 *
	 */
	enum DisplayMode {	
		ALL_SIGHTINGS, MY_SIGHTINGS;
		
		/**
		 * ALL_SIGHTINGS yields 0 by default and MY_SIGHTINGS 1; the bundle stores these ids, so
		 * they must stay distinct for onCreate's lookup.
		 */
		public int GetId() {
			int val = 0;
			switch (this) {
			
			case MY_SIGHTINGS:
				val = 1;
				break;
			}
			return val;
		}
	}
}
