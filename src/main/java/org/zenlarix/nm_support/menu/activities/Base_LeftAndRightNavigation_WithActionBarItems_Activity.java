/*
 * Adds action bar items to the two-drawer activity: the subclass supplies the menu resource,
 * prepares the items before each display and gets every selection before the drawer activity
 * handles it. The menu is invalidated after resume and configuration changes so it is rebuilt with
 * current state.
 */
package org.zenlarix.nm_support.menu.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public abstract class Base_LeftAndRightNavigation_WithActionBarItems_Activity extends Base_LeftAndRightNavigation_Activity
{
	private static Logger _logger = LogManager.getLogger(Base_LeftAndRightNavigation_WithActionBarItems_Activity.class);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Runs after the base resume has applied the language and refreshed the action bar, so the
		// rebuilt menu reflects both.
		invalidateOptionsMenu();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		invalidateOptionsMenu();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// inflate the menu; this adds options to the action bar if it is present.
		getMenuInflater().inflate(GetActionBarMenuResId(), menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		PrepareActionBarMenu(menu);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The subclass sees every item, including home, and the base handling still runs
		// afterwards, so home also toggles the left drawer.
		HandleActionBarItemSelected(item);

		return super.onOptionsItemSelected(item);
	}

	protected abstract int GetActionBarMenuResId();

	protected abstract void PrepareActionBarMenu(Menu menu);

	protected abstract void HandleActionBarItemSelected(MenuItem item);

}
