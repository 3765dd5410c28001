/*
 * Cancelable message dialog with a title, a message, one button and an optional message color.
 * newInstance stores all values in the arguments bundle and onCreate reads them back. onAttach
 * takes the host activity as the MessageDialogListener, and onCreateView fills the views and wires
 * a MessageButtonListener that reports the click and dismisses the dialog.
 */
package org.zenlarix.nm_login.dialogs;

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

public class MessageDialog extends DialogFragment
{
	private String title;
	private String message;
	private String buttonText;
	/**
	 * A color resource id; only values above -1 are applied to the message text.
	 */
	private Integer color = null;

	private TextView messageView;
	private TextView titleView;
	private Button button;

	/**
	 * Package-private so MessageButtonListener can call it.
	 */
	MessageDialogListener listener;

	public static MessageDialog newInstance(String title, String message, String buttonText, Integer color)
	{
		MessageDialog frag = new MessageDialog();
		Bundle args = new Bundle();
		args.putString("nmia_message_title", title);
		args.putString("nmia_message_msg", message);
		args.putString("nmia_message_btntxt", buttonText);
		// putInt takes a primitive, so the Integer is unboxed here and must be non-null; -1 leaves
		// the default text color.
		args.putInt("nmia_message_color", color);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setStyle(DialogFragment.STYLE_NO_TITLE, 0);

		if (getArguments() != null)
		{
			title = getArguments().getString("nmia_message_title");
			message = getArguments().getString("nmia_message_msg");
			buttonText = getArguments().getString("nmia_message_btntxt");
			color = getArguments().getInt("nmia_message_color");
		}
	}

	// Called, when the DialogFragment is attached to an Activity
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			// The host activity must implement MessageDialogListener; otherwise attaching fails
			// with a ClassCastException naming the activity.
			listener = (MessageDialogListener) activity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement IMessageDialogListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		setCancelable(true);

		View view = inflater.inflate(LayoutIds.dialog_message_login, container);

		messageView = (TextView) view.findViewById(ViewIds.dialog_message_text);
		titleView = (TextView) view.findViewById(ViewIds.dialog_message_title);
		button = (Button) view.findViewById(ViewIds.dialog_message_button);

		titleView.setText(title);

		// Example: -1 skips coloring, while 0 or more is resolved as a color resource id through
		// getResources().getColor.
		if (color != null && color > -1)
		{
			messageView.setTextColor(getResources().getColor(color));
		}

		messageView.setText(message);
		button.setText(buttonText);

		button.setOnClickListener(new MessageButtonListener(this));

		getDialog().setCanceledOnTouchOutside(true);

		return view;
	}

}
