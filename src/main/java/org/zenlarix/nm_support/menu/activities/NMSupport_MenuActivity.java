/*
 * Shows the support menu layout and wires its menu button to an NMSupportMenuClickListener bound
 * to this activity.
 */
package org.zenlarix.nm_support.menu.activities;

import android.app.Activity;
import android.os.Bundle;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.menu.helper.MenuHelper;

public class NMSupport_MenuActivity extends Activity{
	MenuHelper menuManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.nmsupport_menu);
		
		findViewById(ViewIds.nmsupport_menu_btn).setOnClickListener(new NMSupportMenuClickListener(this));
		
		
	}
	
	
	/**
	 * Field initializers run when the activity object is constructed, so this runnable exists
	 * before onCreate, with this activity passed in.
	 */
	private Runnable menuRunnable = new EmptyMenuRunnable(this);

}
