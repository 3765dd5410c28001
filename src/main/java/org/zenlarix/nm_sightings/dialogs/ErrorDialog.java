/*
 * Shows a one-button error dialog with a title, message and button label, and reports the button
 * press to the host activity. newInstance packs the four values into the arguments bundle, and
 * onCreate reads them back. onAttach binds the host as the VoidCallback. onCreateView fills the
 * inflated layout and wires ErrorDialogButtonListener, which calls onComplete and then dismisses
 * the dialog. The framework runs onAttach, then onCreate, then onCreateView, so the fields are set
 * before the views use them.
 */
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
import org.zenlarix.nm_sightings.callbacks.VoidCallback;

public class ErrorDialog extends DialogFragment {

	private String title;
	private String message;
	private String buttonText;
	private Integer color = null;

	// Views
	private TextView messageText;
	private TextView titleText;
	private Button button;

	// Listener
	VoidCallback listener;

	/**
	 * color must not be null, because putInt takes an int; pass -1 to keep the layout's text
	 * color.
	 */
	public static ErrorDialog newInstance(String title, String message, String buttonText, Integer color) {
		ErrorDialog f = new ErrorDialog();
		Bundle b = new Bundle();
		b.putString("nmsightings_message_title", title);
		b.putString("nmsightings_message_msg", message);
		b.putString("nmsightings_message_btntxt", buttonText);
		b.putInt("nmsightings_message_color", color);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);

		title = getArguments().getString("nmsightings_message_title");
		message = getArguments().getString("nmsightings_message_msg");
		buttonText = getArguments().getString("nmsightings_message_btntxt");
		// getInt returns 0 when the key is missing, so color is never null after this line.
		color = getArguments().getInt("nmsightings_message_color");
	}

	// Override the Fragment.onAttach() method to instantiate the IErrorDialogListener
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Verify that the host activity implements the callback interface
		try {
			// Instantiate the listener so we can send events to the host
			listener = (VoidCallback) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString() + " must implement IErrorDialogListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setStyle(STYLE_NO_TITLE, 0);
		setCancelable(true);
		View v = inflater.inflate(LayoutIds.nmsightings_dialog_error, container);
		messageText = (TextView) v.findViewById(ViewIds.sightings_dialog_error_text);
		titleText = (TextView) v.findViewById(ViewIds.sightings_dialog_error_title);
		button = (Button) v.findViewById(ViewIds.sightings_dialog_error_button);

		titleText.setText(title);
		// Only non-negative values reach getColor, which resolves them as a color resource id.
		if (color != null && color > -1) {
			messageText.setTextColor(getResources().getColor(color));
		}
		messageText.setText(message);
		button.setText(buttonText);

		button.setOnClickListener(new ErrorDialogButtonListener(this));

		// Outside taps do not close the dialog, but setCancelable(true) still lets back cancel it,
		// and that path never calls onComplete.
		getDialog().setCanceledOnTouchOutside(false);

		return v;
	}
}
