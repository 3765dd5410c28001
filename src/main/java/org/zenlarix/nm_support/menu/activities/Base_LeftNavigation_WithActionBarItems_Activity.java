/*
 * Adds action bar items defined by subclasses on top of the left-navigation base. Subclasses
 * provide the menu resource, adjust the items before each display and handle selections. The
 * options menu is invalidated on resume and on configuration changes, so prepareActionBarMenu runs
 * again with current state.
 */
package org.zenlarix.nm_support.menu.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public abstract class Base_LeftNavigation_WithActionBarItems_Activity extends Base_LeftNavigation_Activity{
	
	private static Logger _logger = LogManager.getLogger(Base_LeftNavigation_WithActionBarItems_Activity.class);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		invalidateOptionsMenu();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		invalidateOptionsMenu();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(getActionBarMenuRes(), menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		prepareActionBarMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every selected item goes to handleActionBarItem first, including the home/up item,
		// before the base class lets the drawer toggle consume it.
		handleActionBarItem(item);
		return super.onOptionsItemSelected(item);
	}	
	
	
	protected abstract int getActionBarMenuRes();
	protected abstract void prepareActionBarMenu(final Menu menu);
	protected abstract void handleActionBarItem(final MenuItem item);
}
