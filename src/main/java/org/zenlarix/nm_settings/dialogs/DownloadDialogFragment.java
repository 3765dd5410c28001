/*
 * Title-less, cancelable dialog that offers to check for downloads now or later. onCreateView
 * inflates dialog_download and wires the "later" view to CheckLaterListener, which only dismisses,
 * and the "now" view to CheckNowListener, which starts the configured download activity and then
 * dismisses.
 */
package org.zenlarix.nm_settings.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_settings.SettingsHolder;

public class DownloadDialogFragment extends DialogFragment {

	private static Logger _logger = LogManager.getLogger(DownloadDialogFragment.class);

	/**
	 * An empty public constructor lets the framework recreate the fragment.
	 */
	public DownloadDialogFragment() {
	}
	
	
	public static DownloadDialogFragment newInstance() {
	    DownloadDialogFragment f = new DownloadDialogFragment();
	    return f;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Set here because the style must be in place before the dialog is built.
	    setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		setCancelable(true);
		// Needs the fragment to be shown as a dialog; otherwise getDialog() returns null. A touch
		// outside the dialog then cancels it.
		getDialog().setCanceledOnTouchOutside(true);
		
	    // Inflate the layout for this fragment
		View view = inflater.inflate(LayoutIds.dialog_download, container);
		
		if (SettingsHolder.getInstance().getConfiguration().getActionText() != null) {
			TextView actionText = (TextView)view.findViewById(ViewIds.dialog_download_message);
		}
		
		TextView checkLater = (TextView) view.findViewById(ViewIds.dialog_download_checklater);
		checkLater.setOnClickListener(new CheckLaterListener(this));

		TextView download = (TextView) view.findViewById(ViewIds.dialog_download_checknow);
		download.setOnClickListener(new CheckNowListener(this));
		
		return view;
	}

}
