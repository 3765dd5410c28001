package org.zenlarix.nm_sightings.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_sightings.callbacks.SimpleCallback;

/**
 * Same single-button layout idea as ErrorDialog, but it reports through SimpleCallback.onDone.
 * Touching outside also closes it.
 */
public class MessageDialog extends DialogFragment {

	private String title;
	private String message;
	private String buttonText;
	private Integer color;

	// Views
	private TextView messageText;
	private TextView titleText;
	private Button button;

	// Listener
	SimpleCallback listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);

		// Without arguments, the title, message and button text stay null. Color stays null too,
		// so the layout's text color is kept.
		if (getArguments() != null) {
			title = getArguments().getString("nmsightings_message_title");
			message = getArguments().getString("nmsightings_message_msg");
			buttonText = getArguments().getString("nmsightings_message_btntxt");
			// An arguments bundle without a color key yields -1. That fails the check below, so the
			// layout's text color is kept.
			color = getArguments().getInt("nmsightings_message_color", -1);
		}
	}

	// Override the Fragment.onAttach() method to instantiate the IMessageDialogListener
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Verify that the host activity implements the callback interface
		try {
			// Instantiate the listener so we can send events to the host
			listener = (SimpleCallback) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString() + " must implement IMessageDialogListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setStyle(STYLE_NO_TITLE, 0);
		setCancelable(true);
		View v = inflater.inflate(LayoutIds.nmsightings_dialog_message, container);
		messageText = (TextView) v.findViewById(ViewIds.dialog_message_text);
		titleText = (TextView) v.findViewById(ViewIds.dialog_message_title);
		button = (Button) v.findViewById(ViewIds.dialog_message_button);

		titleText.setText(title);
		if (color != null && color > -1) {
			messageText.setTextColor(getResources().getColor(color));
		}
		messageText.setText(message);
		button.setText(buttonText);

		button.setOnClickListener(new MessageDialogButtonListener(this));

		// Closing by an outside touch skips onDone; only the button reports to the host.
		getDialog().setCanceledOnTouchOutside(true);

		return v;
	}
}
