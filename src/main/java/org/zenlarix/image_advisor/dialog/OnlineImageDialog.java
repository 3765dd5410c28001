/*
 * Shows one image loaded from a URL in a cancelable dialog with no title and a black background.
 * newInstance stores the URL in the fragment arguments, onCreate reads it back, and onCreateView
 * loads it into a zoomable view. Tapping the image or touching outside the dialog closes it.
 */
package org.zenlarix.image_advisor.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.net.MalformedURLException;
import java.net.URL;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.custom_views.ZoomableUrlImageView;

public class OnlineImageDialog extends DialogFragment {
	
	public static OnlineImageDialog newInstance(String url) {
		OnlineImageDialog dialog = new OnlineImageDialog();
    	
    	Bundle args = new Bundle();
    	// The URL goes into the arguments bundle, not a field, so it is still there when Android
    	// recreates the fragment.
    	args.putString("nmia_dialog_onlineimage_url", url);
    	dialog.setArguments(args);
    	
    	return dialog;
    }
	
	/**
	 * Android recreates fragments through this empty constructor; use newInstance so the URL is
	 * passed.
	 */
	public OnlineImageDialog() {
	}
	
	private String imageUrl;
	private ZoomableUrlImageView imageView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    // no title
	    setStyle(STYLE_NO_TITLE, 0);
	    
	    if (getArguments() != null) {
	    	imageUrl = getArguments().getString("nmia_dialog_onlineimage_url");
	    }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setStyle(STYLE_NO_TITLE, 0);
	    setCancelable(true);
	    
	    View contentView = inflater.inflate(LayoutIds.dialog_onlineimage, container);
	    contentView.setBackgroundColor(getResources().getColor(ColorResources.black));
	    
	    imageView = (ZoomableUrlImageView) contentView.findViewById(ViewIds.dialog_onlineimage_img);
	    
	    try {
			// On a malformed URL the stack trace is printed and the dialog dismissed, but the view
			// is still returned and the click listener still set.
			imageView.loadUrl(new URL(imageUrl), false);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			dismiss();
		}
	    
	    imageView.setOnClickListener(new DismissClickListener(this));
	    
	    getDialog().setCanceledOnTouchOutside(true);

	    return contentView;	    
	}
	
}
