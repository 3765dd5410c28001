/*
 * Lets download code drive the download screen's widgets from any thread. Each public method wraps
 * its work in a small Runnable from this package and passes it to Activity.runOnUiThread, which
 * runs it at once on the UI thread or queues it when called from another thread. The widget fields
 * are package-private so those tasks can reach them, and bindViews must come before any other
 * task. Scheduling errors are printed and swallowed, and the two getters hand a one-element array
 * to their task, which writes the answer into it.
 */
package org.zenlarix.download.helper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.download.DownloadModule;
import org.zenlarix.nm_settings.enums.BinaryQuality;

public class DownloadScreen {
	/**
	 * Set by BindViewsTask and null until bindViews has run on the UI thread.
	 */
	TextView statusView;
	Button deleteHintButton;
	TextView messageView;
	ProgressBar progressBar;
	Button startButton;
	Button extractButton;
	Button startAppButton;
	View _loadingLayer;
	ScrollView scrollView;
	RadioGroup qualityGroup;
	RadioButton smallRadio;
	RadioButton mediumRadio;
	RadioButton largeRadio;
	RadioGroup sdCardGroup;

	/**
	 * Supplies findViewById, the resources for colors and strings, and runOnUiThread to every
	 * task.
	 */
	Activity _activity;
	private static Logger _logger = LogManager.getLogger(DownloadScreen.class);

	public DownloadScreen(Activity activity) {
		_activity = activity;
	}

	public void startLoading() {
		// scroll to the bottom after a short delay
		Handler handler = new Handler();
		// The Handler created just above binds to the calling thread's Looper, so the caller needs
		// one. The new thread waits 100 ms, posts to that handler, and the scroll itself is routed
		// through runOnUiThread again.
		Thread thread = new Thread(new DelayedPostTask(this, handler));
		thread.start();
	}

	/**
	 * Appends the configured size info to each quality radio, styles the buttons, re-enables the
	 * controls and checks the radio for quality.
	 */
	public void showQualityOptions(final BinaryQuality quality) {
		try {
			_activity.runOnUiThread(new ShowQualityTask(this, quality));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void bindViews() {
		try {
			_activity.runOnUiThread(new BindViewsTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setBusy(final boolean busy) {
		try {
			_activity.runOnUiThread(new SetIndeterminateTask(this, busy));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setDeleteHintListener(final View.OnClickListener listener) {
		try {
			_activity.runOnUiThread(new DeleteHintClickBinder(this, listener));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The listener is handed to StartButtonClickBinder.
	 */
	public void setStatusListener(final View.OnClickListener listener) {
		try {
			_activity.runOnUiThread(new StartButtonClickBinder(this, listener));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setExtractListener(final View.OnClickListener listener) {
		try {
			_activity.runOnUiThread(new ExtractButtonClickBinder(this, listener));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setUnusedListener(final View.OnClickListener listener) {

	}

	public void setQualityListener(final BinaryQuality quality,
			final CompoundButton.OnCheckedChangeListener listener) {

		try {
			_activity.runOnUiThread(new QualityListenerTask(this, quality,
					listener));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void showExtractButton(final boolean visible) {
		try {
			_activity.runOnUiThread(new ExtractToggleTask(this, visible));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Enables start, extract, the delete-hint button, the quality radios and the SD-card choices.
	 * The start-app button keeps its current state.
	 */
	public void enableControls() {
		try {
			_activity.runOnUiThread(new EnableAllTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Of the three action buttons, only extract ends up enabled; start and start-app are disabled.
	 */
	public void enableAfterDownload() {
		try {
			_activity.runOnUiThread(new EnableAfterDownloadTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onStartDownloadHook() {

	}

	/**
	 * Enables all three action buttons together with the other controls.
	 */
	public void enableAfterError() {
		try {
			_activity.runOnUiThread(new EnableAfterErrorTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onStopDownloadHook() {

	}

	public void disableControls() {
		try {
			_activity.runOnUiThread(new DisableAllTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void disableStartButton() {
		try {
			_activity.runOnUiThread(new DisableStartButtonTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void enableStartButton() {
		try {
			_activity.runOnUiThread(new EnableStartButtonTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void disableStartAppButton() {
		try {
			_activity.runOnUiThread(new DisableStartAppButtonTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void enableExtractButton() {
		try {
			_activity.runOnUiThread(new EnableExtractButtonTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void disableExtractButton() {
		try {
			_activity.runOnUiThread(new DisableExtractButtonTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void enableStartAppButton() {
		try {
			_activity.runOnUiThread(new EnableStartAppButtonTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns a new drawable on each call. StateListDrawable uses the first state set that
	 * matches, so pressed and focused are added before the empty set, which matches any state and
	 * serves as the fallback with the normal color.
	 */
	public StateListDrawable createButtonBackground() {
		// create drawable for pressed state
		StateListDrawable result = new StateListDrawable();
		result.addState(new int[] { android.R.attr.state_pressed },
				new ColorDrawable(_activity.getResources().getColor(
						DownloadModule.getInstance().getConfig().getPressedColor())));
		result.addState(new int[] { android.R.attr.state_focused },
				new ColorDrawable(_activity.getResources().getColor(
						DownloadModule.getInstance().getConfig().getPressedColor())));

		// create drawable for normal state
		result.addState(new int[] {},
				new ColorDrawable(_activity.getResources().getColor(
						DownloadModule.getInstance().getConfig().getNormalColor())));
		return result;
	}

	public String getQualityText(final BinaryQuality quality) {
		// ReadQualityTextTask writes the radio's label into this array, which starts as
		// quality.toString(). runOnUiThread runs the task before returning only on the UI thread;
		// from any other thread the task is queued and this starting value is returned.
		final String[] result = new String[1];
		result[0] = quality.toString();

		try {
			_activity.runOnUiThread(new ReadQualityTextTask(this, quality, result));
		} catch (Exception e) {
			e.printStackTrace();
			// If scheduling fails, an empty string is returned instead of the enum name.
			return "";
		}

		return result[0];
	}

	public void setStatus(final String text) {
		try {
			_activity.runOnUiThread(new SetStatusTask(this, text));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setMessage(final String text) {
		try {
			_activity.runOnUiThread(new SetMessageTask(this, text));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The task leaves indeterminate mode and casts progress to int. With the maximum of 100, the
	 * value reads as a percentage.
	 */
	public void setProgress(final long progress) {
		try {
			_activity.runOnUiThread(new SetProgressTask(this, progress));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * True gives black text and false gives green; see SetQualityColorTask.
	 */
	public void setQualityTextColor(final BinaryQuality quality,
			final boolean enabled) {
		try {
			_activity.runOnUiThread(new SetQualityColorTask(this, enabled, quality));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setStartAppClickListener(final View.OnClickListener listener) {
		try {
			_activity.runOnUiThread(new SetStartAppClickTask(this, listener));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean isStartAppButtonEnabled() {
		// Starts as false, so false is returned if scheduling fails, or from a non-UI thread
		// before the queued read has run.
		final boolean[] result = new boolean[1];
		result[0] = false;

		try {
			_activity.runOnUiThread(new ReadStartAppEnabledTask(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result[0];
	}

}
