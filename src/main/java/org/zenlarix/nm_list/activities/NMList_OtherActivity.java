/*
 * Shows a secondary screen whose one button edits the start activity's shared list. The start
 * screen's reaction to that edit can then be seen when it resumes.
 */
package org.zenlarix.nm_list.activities;

import android.app.Activity;
import android.os.Bundle;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;

public class NMList_OtherActivity extends Activity {
	private static Logger _logger = LogManager.getLogger(NMList_OtherActivity.class);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.nmlist_other);

		findViewById(ViewIds.nmbase_other_changeItem).setOnClickListener(new OtherActivityClickListener(this));
	}	
	

}
