/*
 * Loading dialog with an optional message that the user cannot cancel; it closes itself once the
 * static finished flag is true. onCreateView starts a daemon Timer running LoadingTimerTask, which
 * posts a LoadingDismissTask to the UI thread on every tick. That task checks finished and, when
 * it is true, sets the please-wait text, dismisses the dialog and cancels the timer task.
 * onDestroyView cancels the timer.
 */
package org.zenlarix.nm_login.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.Timer;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;

public class LoadingDialog extends DialogFragment
{
	static Logger _logger = LogManager.getLogger(LoadingDialog.class);
	private String _message;

	/**
	 * Shared by every instance: newInstance resets it to false and LoadingDismissTask reads it on
	 * each tick.
	 */
	static boolean finished;

	/**
	 * Package-private so LoadingDismissTask can replace its text.
	 */
	TextView loadingText;
	private Timer _timer;

	public static LoadingDialog newInstance(String message)
	{
		LoadingDialog frag = new LoadingDialog();
		Bundle args = new Bundle();
		// Kept in the arguments bundle so onCreate can read the message back, including after the
		// fragment is recreated.
		args.putString("nmia_loading_message", message);
		frag.setArguments(args);

		finished = false;

		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setStyle(DialogFragment.STYLE_NO_TITLE, 0);

		if (getArguments() != null)
		{
			_message = getArguments().getString("nmia_loading_message");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		// The back key and taps outside cannot close it; it closes only through the finished check
		// or an explicit dismiss.
		setCancelable(false);

		View view = inflater.inflate(LayoutIds.dialog_loading_login, container);
		getDialog().setCanceledOnTouchOutside(false);

		loadingText = (TextView) view.findViewById(ViewIds.dialog_loading_title);
		if (_message != null)
		{
			((TextView) view.findViewById(ViewIds.dialog_loading_title)).setText(_message);
		}
		if (getDialog() != null)
		{
			getDialog().setCanceledOnTouchOutside(false);
		}

		// The first run comes after 1 ms and repeats every 1 ms. The timer is a daemon (true), so
		// its thread does not keep the process alive.
		int delay = 1; // delay in ms
		int period = 1; // repeat every ms
		Timer timer = new Timer(true);

		// Kept so onDestroyView can cancel it.
		_timer = timer;

		timer.schedule(new LoadingTimerTask(this), delay, period);

		return view;
	}

	@Override
	public void onDestroyView()
	{
		// The polling stops with the view; a recreated dialog starts its own timer.
		if (_timer != null)
		{
			// Timer.cancel discards all of its scheduled tasks.
			_timer.cancel();
			_timer = null;
		}
		super.onDestroyView();
	}

}
