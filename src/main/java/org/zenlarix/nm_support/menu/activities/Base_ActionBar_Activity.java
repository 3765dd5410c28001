/*
 * Base activity for action-bar screens that only runs its normal setup once the app has started.
 * The exceptions are when a redirect to the main activity has already been made, or when a
 * subclass allows skipping through CanSkipDownloadResult; otherwise onCreate, onStart and onResume
 * call DownloadNotDone. onCreate, onStart and onResume each store this activity as the static
 * instance. A subclass-supplied loading layer is shown with a progress bar on pause and back,
 * hidden on resume, or shown empty in a help colour that most callbacks dismiss. Menu-item and
 * language listeners are rebuilt in onStart and dropped in onPause.
 */
package org.zenlarix.nm_support.menu.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public abstract class Base_ActionBar_Activity extends FragmentActivity
{
	static Logger _logger = LogManager.getLogger(Base_ActionBar_Activity.class);

	public static boolean CAME_FROM_FIRST_START = false;
	public static boolean STARTED_TOUR_FROM_DOWNLOADER = false;
	/**
	 * Set by DownloadNotDone before it launches the main activity, so later lifecycle checks pass
	 * instead of redirecting again; onResume clears it once its check has passed.
	 */
	public static boolean ALREADY_STARTED_DOWNLOADNOTDONE_ACTIVITY = false;

	private View _loadingLayer;
	private AlertDialog _ratingDialog;
	private static Activity _instance;

	/**
	 * Shared by all activities and only appended to in this class, so it grows with every recorded
	 * create and resume.
	 */
	private static ArrayList _activityHistory = new ArrayList();

	/**
	 * Adds an entry such as "onC MainActivity"; only the very first entry in the list also gets
	 * the current date appended in parentheses. Any exception is swallowed, so recording never
	 * disturbs the lifecycle.
	 */
	public static void AddActivityToHistory_onCreate(Activity activity)
	{
		try
		{
			String addString = "";
			if (_activityHistory.size() == 0)
			{
				addString = " (" + new Date().toString() + ")";
			}
			_activityHistory.add("onC " + activity.getClass().getSimpleName() + addString);
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Same as the create variant but prefixed "onR"; onResume skips it for the resume that
	 * directly follows onCreate, so a fresh start logs one entry, not two.
	 */
	public static void AddActivityToHistory_onResume(Activity activity)
	{
		try
		{
			String addString = "";
			if (_activityHistory.size() == 0)
			{
				addString = " (" + new Date().toString() + ")";
			}
			_activityHistory.add("onR " + activity.getClass().getSimpleName() + addString);
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Counts entries by substring, so any entry whose class name contains "onC" or "onR" also adds
	 * to that count. With two creates and one resume the result starts "onC Count: 2 - onR Count:
	 * 1 - " followed by every entry plus ", " on its own line. Returns null if building the string
	 * fails.
	 */
	public static String GetActivityHistory()
	{
		String res = null;
		try
		{
			int onCCount = 0;
			int onRCount = 0;
			String resultStr = "";
			Iterator i = _activityHistory.iterator();
			while (i.hasNext())
			{
				String element = (String) i.next();

				if (element.contains("onC"))
					onCCount++;
				if (element.contains("onR"))
					onRCount++;

				resultStr = resultStr + element + ", \n";
			}

			res = "onC Count: " + onCCount + " - onR Count: " + onRCount + " - \n" + resultStr;
		}
		catch (Exception ex)
		{
		}
		return res;

	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		_instance = this;
		AddActivityToHistory_onCreate(this);

		// The same three-way check guards onCreate, onStart and onResume; if all are false the
		// activity skips its setup and redirects to the main activity.
		if (AppContext.appStarted == true || ALREADY_STARTED_DOWNLOADNOTDONE_ACTIVITY == true || CanSkipDownloadResult() == true)
		{
			UpdateContentLanguage(this);

			_logger.getCallerInfo().isLoggingEnabled = false;

			// Caches the subclass's loading layer, hidden and in the normal colour; if the
			// subclass returns null here, the later show and hide calls retry.
			InitLoadingLayer();
			mTitle = getTitle();

			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setHomeButtonEnabled(true);
			getActionBar().setDisplayShowTitleEnabled(true);
		}
		else
		{
			DownloadNotDone();
		}
	}

	/**
	 * Subclasses return true to run normally even before the app has started.
	 */
	public boolean CanSkipDownloadResult()
	{
		return false;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onStart()
	{
		super.onStart();
		_instance = this;
		HideLoadingLayer_ForHelp("onStart");

		_logger.debug("onStart() " + this.getClass().getSimpleName());

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(true);

		if (AppContext.appStarted == true || ALREADY_STARTED_DOWNLOADNOTDONE_ACTIVITY == true || CanSkipDownloadResult() == true)
		{
			// Listeners are only subscribed when the start check passes, so a redirected activity
			// receives no menu or language events.
			InitEventListener();

			ErrorReporter.onActivityStarted(this, this.getClass().getSimpleName());
		}
		else
		{
			DownloadNotDone();
		}
	}

	/**
	 * Starts the main activity class with the extra "only_finish_after_start_app" set; this
	 * activity itself is not finished here, and any failure to start is swallowed.
	 */
	public void DownloadNotDone()
	{
		ALREADY_STARTED_DOWNLOADNOTDONE_ACTIVITY = true;
		_logger.error("Download not done! Should never happen " + getClass());
		try
		{
			Intent startIntent = new Intent(this, AppContext.getInstance().getMainActivityClass());

			startIntent.putExtra("only_finish_after_start_app", true);

			startActivity(startIntent);
		}
		catch (Exception exc)
		{
		}
	}

	/**
	 * Returns whichever activity last ran onCreate, onStart or onResume, or was passed to
	 * SetInstance; it is only logged when null, so callers still get null.
	 */
	public static Activity GetInstance_ActionBar()
	{
		if (_instance == null)
		{
			_logger.error("Instance ActionBar Activity NULL!");
		}
		return _instance;
	}

	@SuppressWarnings("static-access")
	public static void SetInstance(Activity activity)
	{
		_instance = activity;
	}

	private CharSequence mTitle;
	private Runnable _onLangChangedEvent;
	private Runnable _onMenuItemSelected;
	/**
	 * True until the first onResume, so the resume that follows onCreate is not recorded a second
	 * time.
	 */
	private boolean _cameFromOnCreate = true;
	/**
	 * True only between ShowLoadingLayer_ForHelp and the next HideLoadingLayer; it decides whether
	 * back closes the overlay and whether HideLoadingLayer_ForHelp does anything.
	 */
	private boolean _loadingLayerShowsHelp = false;

	@Override
	public void onResume()
	{
		super.onResume();
		_instance = this;
		if (_cameFromOnCreate == false)
		{
			AddActivityToHistory_onResume(this);
		}
		_cameFromOnCreate = false;
		HideLoadingLayer_ForHelp("onResume");

		try
		{
			// Errors raised by the configured listener are swallowed so they cannot stop the
			// resume.
			if (SupportModule.getInstance().getConfig().getActivityListener() != null)
			{
				SupportModule.getInstance().getConfig().getActivityListener().onActivityReady(this);
			}
		}
		catch (Exception exx)
		{
		}

		if (AppContext.appStarted == true || ALREADY_STARTED_DOWNLOADNOTDONE_ACTIVITY == true || CanSkipDownloadResult() == true)
		{
			ALREADY_STARTED_DOWNLOADNOTDONE_ACTIVITY = false;

			// Language is applied before RefreshActionBar so the title comes from resources in the
			// chosen locale, then the loading layer shown on pause is hidden.
			UpdateContentLanguage(this);
			RefreshActionBar();

			try
			{
				HideLoadingLayer();
			}
			catch (Exception ex)
			{
			}

		}
		else
		{
			DownloadNotDone();
		}

	}

	/**
	 * Writes the chosen content locale into the shared Resources configuration, so later resource
	 * lookups in this context use that language; it runs on create, resume and every configuration
	 * change.
	 */
	public void UpdateContentLanguage(Context context)
	{
		HideLoadingLayer_ForHelp("UpdateContentLanguage");
		if (context != null)
		{
			Resources res = context.getResources();
			DisplayMetrics dm = res.getDisplayMetrics();
			Configuration conf = res.getConfiguration();
			conf.locale = SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale();
			res.updateConfiguration(conf, dm);
		}
		else
		{
			_logger.error("Cannot update content language in DetailUi, Context is NULL");
		}
	}

	@Override
	public void onPause()
	{
		HideLoadingLayer_ForHelp("onPause");
		// Covers the screen with the progress layer while paused; onResume hides it again.
		ShowLoadingLayer();
		super.onPause();
		// Stop listening to menu item and language change events
		ResetAllEventlistener();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		HideLoadingLayer_ForHelp("onStop");
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu)
	{
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		HideLoadingLayer_ForHelp("onDestroy");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		UpdateContentLanguage(this);
	}

	@Override
	public void onBackPressed()
	{
		// While the help overlay is up, back only closes it; otherwise normal back navigation runs
		// and the progress layer is shown while the screen leaves.
		if (_loadingLayerShowsHelp == true)
		{
			HideLoadingLayer_ForHelp("onBackPressed");
		}
		else
		{
			super.onBackPressed();
			ShowLoadingLayer();
		}
	}

	public abstract View GetLoadingLayer();

	public abstract void RefreshActionBar();

	@Override
	public void setTitle(CharSequence title)
	{
		mTitle = title;
		getActionBar().setTitle(mTitle);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		HideLoadingLayer_ForHelp("onOptionsItemSelected");
		boolean handled = true;

		// Only the action bar home button is consumed here and routed to the subclass's
		// ActionBar_HomePressed; every other item keeps the framework's result.
		switch (item.getItemId())
		{
			case android.R.id.home:
			{
				ActionBar_HomePressed();
				break;
			}
			default:
			{
				handled = super.onOptionsItemSelected(item);
				break;
			}
		}

		return handled;
	}

	/**
	 * Also ends help mode and restores the normal colour, so it serves both for the progress layer
	 * and for the help overlay. The layer must be a RelativeLayout; a failed cast is swallowed
	 * after the colour change but before hiding.
	 */
	public void HideLoadingLayer()
	{
		try
		{
			_loadingLayerShowsHelp = false;
			if (_loadingLayer == null)
			{
				InitLoadingLayer();
			}
			if (_loadingLayer != null)
			{
				_loadingLayer.setBackgroundColor(getResources().getColor(ColorResources.nm_loadinglayer_normal));
				((RelativeLayout) _loadingLayer).removeAllViews();
				_loadingLayer.setVisibility(View.GONE);
			}
		}
		catch (Exception ex)
		{
		}
	}

	public abstract void ActionBar_HomePressed();

	/**
	 * Keeps the current background colour and help flag; it only swaps in a freshly inflated
	 * progress bar that fills the layer.
	 */
	public void ShowLoadingLayer()
	{
		try
		{
			if (_loadingLayer == null)
			{
				InitLoadingLayer();
			}
			if (_loadingLayer != null)
			{
				_loadingLayer.setVisibility(View.VISIBLE);
				((RelativeLayout) _loadingLayer).removeAllViews();
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

				@SuppressWarnings("deprecation")
				View progressView = View.inflate(this, LayoutIds.loading_layer_progressbar, null);
				((RelativeLayout) _loadingLayer).addView(progressView, params);

			}
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Shows the layer empty in the help colour; unlike the other layer methods it has no try
	 * block, so errors reach the caller.
	 */
	public void ShowLoadingLayer_ForHelp()
	{
		_loadingLayerShowsHelp = true;
		if (_loadingLayer == null)
		{
			InitLoadingLayer();
		}
		if (_loadingLayer != null)
		{
			_loadingLayer.setVisibility(View.VISIBLE);
			((RelativeLayout) _loadingLayer).removeAllViews();
			_loadingLayer.setBackgroundColor(getResources().getColor(ColorResources.nm_loadinglayer_help));
		}
	}

	/**
	 * Does nothing unless the help overlay is showing; the argument only names the caller in the
	 * debug log.
	 */
	protected void HideLoadingLayer_ForHelp(String callerOrSituation)
	{
		if (_loadingLayerShowsHelp == true)
		{
			_logger.debug("Hide Help LoadingLayer From " + callerOrSituation);
			HideLoadingLayer();
		}
	}

	private void InitLoadingLayer()
	{
		try
		{
			_loadingLayer = GetLoadingLayer();
			if (_loadingLayer != null)
			{
				_loadingLayer.setBackgroundColor(getResources().getColor(ColorResources.nm_loadinglayer_normal));
				_loadingLayer.setVisibility(View.GONE);
			}
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Purges both shared publisher singletons, so it drops subscriptions regardless of which
	 * activity made them.
	 */
	public void ResetAllEventlistener()
	{
		_onMenuItemSelected = null;
		_onLangChangedEvent = null;
		MenuItemPublisher.getInstance().purge();
		LanguageModePublisher.getInstance().purge();
	}

	/**
	 * Reset runs before set so old subscriptions are purged before new runnables are created and
	 * subscribed; both calls dispatch to subclass overrides, which change what is cleared and
	 * created.
	 */
	public void InitEventListener()
	{
		ResetAllEventlistener();
		SetAllEventListener();

		MenuItemPublisher.getInstance().subscribeOnMain(_onMenuItemSelected);
		LanguageModePublisher.getInstance().subscribeOnMain(_onLangChangedEvent);
	}

	public void SetAllEventListener()
	{
		_onMenuItemSelected = new ActionBarRefreshRunnable(this);

		/* If lang changes itself */
		_onLangChangedEvent = new LanguageChangeRunnable(this);
	}

	/**
	 * Fallback icon the subclass uses when no menu item is selected.
	 */
	protected Drawable GetCustomIcon()
	{
		return getResources().getDrawable(DrawableIds.error);
	}

	protected String GetCustomTitle()
	{
		return "";
	}

}
