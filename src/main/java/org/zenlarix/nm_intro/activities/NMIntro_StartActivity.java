/*
 * Hosts the main intro screen. It inflates the layout, hands the scroll view, list container and
 * back button to IntroModule to build an IntroUi, and routes the system back key to that screen's
 * own navigation first.
 */
package org.zenlarix.nm_intro.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_intro.ui.IntroUi;

public class NMIntro_StartActivity extends Activity {
	private static Logger        _logger = LogManager.getLogger(NMIntro_StartActivity.class);

	public IntroUi screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before the findViewById calls, which find nothing until the content view is
		// set.
		setContentView(LayoutIds.nmintro_main);
		
		LinearLayout listLayout = (LinearLayout) findViewById(ViewIds.nmintro_content);
		ScrollView scrollView = (ScrollView) findViewById(ViewIds.nmintro_content_scrollview);
		
		_logger.info("CreateIntroUi!");

		screen = IntroModule.getInstance().createScreen(scrollView, listLayout, findViewById(ViewIds.nmintro_back), null);
	}
	
	@Override
	public void onBackPressed() {
        // Default back handling runs only when navigateBack returns false; a true result consumes
        // the key.
        if(screen.navigateBack() == false){
            super.onBackPressed();
        }
    }

	@Override
	public void onResume() {
		super.onResume();
	}

}
