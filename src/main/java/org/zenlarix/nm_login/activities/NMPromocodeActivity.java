/*
 * Shows a promo code entry screen whose submit button gets a listener holding this activity and
 * the code field. Results reach onResult, which passes them to PromocodeUpdateRunnable on the UI
 * thread. When the message dialog is closed, onMessageDialogResult2 finishes the screen if
 * shouldFinish is set, and may first launch the configured start activity. The layout weight is
 * set again on every resume and configuration change.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.baseactivities.NMLoginBaseActivity;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.menu.helper.RootType;

public class NMPromocodeActivity extends NMLoginBaseActivity
{
	static Logger _logger = LogManager.getLogger(NMPromocodeActivity.class);

	/**
	 * These three flags are read only in onMessageDialogResult2, where together they decide
	 * whether closing the dialog ends the screen and whether the start activity opens first.
	 */
	boolean shouldFinish = false;
	boolean autoStartApp = false;
	boolean startedFromLogin = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(LayoutIds.nmlogin_promocode);

		_logger.trace("Opened NMPromocodeActivity");

		final EditText edittext = (EditText) findViewById(ViewIds.nmlogin_promocode_field);

		// The listener gets the field looked up once here, so it reads whatever text the field
		// holds at the moment of the click.
		findViewById(ViewIds.nmlogin_promocode_submit).setOnClickListener(new PromocodeSubmitClickListener(this, edittext));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		adjustLayoutWeight();
	}

	/**
	 * Sets the content wrapper's layout weight to 75 in landscape and 100 otherwise, and sets the
	 * outer wrapper's background colour each time it runs.
	 */
	private void adjustLayoutWeight()
	{
		LinearLayout.LayoutParams lp =(LinearLayout.LayoutParams) findViewById(ViewIds.nmia_content_wrapper).getLayoutParams();

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			lp.weight = 75.0f;
		}
		else
		{
			lp.weight = 100.0f;
		}

		findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(getResources().getColor(ColorResources.nm_appspecific_border_bg));
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// onConfigurationChanged runs only when the configuration changes, so calling this here
		// makes the first display match the current orientation too.
		adjustLayoutWeight();
	}

	@Override
	public void onResult(final Feedback feedback)
	{
		_logger.warn("Update UI FROM PROMOCODE ACTIVITY!!");

		// runOnUiThread runs the runnable at once when called on the UI thread and posts it
		// otherwise, so the caller's thread does not matter.
		this.runOnUiThread(new PromocodeUpdateRunnable(this, feedback));
	}

	@Override
	public void onMessageDialogResult2()
	{
		// closes this screen; if requested and allowed, the app's start activity is launched first
		if (shouldFinish == true) {
			// All five conditions must hold to launch the start activity; if any fails, the screen
			// only finishes.
			if (autoStartApp == true &&
					LoginManager.getInstance().isLoggedIn(this) &&
					AppContext.getInstance() != null &&
					startedFromLogin == false &&
					ServiceLocator.getInstance().getConfig().getDatabase().hasValidModule(ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType()
					)) {
				Intent intent = new Intent(this, ServiceLocator.getInstance().getConfig().getConfigClass());
				intent.putExtra("only_finish_after_start_app", true);
				startActivity(intent);
				// Finishing after startActivity takes this screen off the back stack, so back from
				// the started activity does not return here.
				finish();
			} else {
				finish();
			}
		}
	}

	@Override
	public DrawerLayout GetDrawerLayout()
	{
		return (DrawerLayout) findViewById(ViewIds.drawer_layout);
	}

	@Override
	public View GetDrawerWrapper()
	{
		return findViewById(ViewIds.drawer_menu);
	}

	@Override
	public String GetCustomTitle() {
		return this.getResources().getString(StringResourceIds.nmlogin_promocode_gotvoucher);
	}

	@Override
	public Drawable GetCustomIcon() {
		return this.getResources().getDrawable(DrawableIds.actionbar_ico_comment);
	}

	@Override
	public Object GetCurrentSubMenuItem() {
		return null;
	}

	@Override
	public RootType GetCurrentRootType() {
		return null;
	}
}
