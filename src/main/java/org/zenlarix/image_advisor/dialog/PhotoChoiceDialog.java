package org.zenlarix.image_advisor.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.listeners2.TwoOptionDialogListener;

/**
 * Lets the user choose camera or photo library, and reports the choice to the host activity.
 */
public class PhotoChoiceDialog extends DialogFragment {
	
	public static PhotoChoiceDialog newInstance() {
		return new PhotoChoiceDialog();
	}
	
	public PhotoChoiceDialog() {
	}
	
	/**
	 * Package-private so the click listeners can reach it; it is set in onAttach.
	 */
	TwoOptionDialogListener listener;
	
	private Button cameraButton;
	private Button photoLibraryButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    // no title
	    setStyle(STYLE_NO_TITLE, 0);
	}
	
	/**
	 * The host must implement TwoOptionDialogListener, or attaching fails with a
	 * ClassCastException that names the activity.
	 */
	@Override
	public void onAttach(Activity activity) {
	    super.onAttach(activity);

	    // Verify that the host activity implements the callback interface.
	    try {
	        // Instantiate the registered listener
	        listener = (TwoOptionDialogListener) activity;
	    } catch (ClassCastException e) {
	        // The activity doesn't implement the interface, throw exception.
	        throw new ClassCastException(activity.toString()
	                + " must implement ITwoOptionDialogListener");
	    }
	}


	/** The system calls this to get the DialogFragment's layout, regardless
	    of whether it's being displayed as a dialog or an embedded fragment. */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without a title, only the inflated layout is shown.
		setStyle(STYLE_NO_TITLE, 0);
	    setCancelable(true);
	    
	    View contentView = inflater.inflate(LayoutIds.dialog_photo, container);
	    
	    cameraButton = (Button) contentView.findViewById(ViewIds.dialog_photo_camera_btn);
	    photoLibraryButton = (Button) contentView.findViewById(ViewIds.dialog_photo_photolibrary_btn);
	    
	    // Each button calls the host back first, then dismisses this dialog.
	    cameraButton.setOnClickListener(new CameraClickListener(this));
	    
	    photoLibraryButton.setOnClickListener(new PhotoLibraryClickListener(this));
	    
	    getDialog().setCanceledOnTouchOutside(true);

	    return contentView;	    
	}
	
}
