/*
 * Lazily creates one shared IntroModule and holds the IntroConfig that item views and the start
 * activity read through it. The first getInstance call also asks AppInitializer to initialize the
 * INTRO module. setConfig has to run before getConfig or createScreen; otherwise getConfig logs an
 * error and asks AppInitializer again.
 */
package org.zenlarix.nm_intro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_intro.text.IntroPlaceholder;
import org.zenlarix.nm_intro.ui.IntroUi;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

public class IntroModule {
    private static IntroModule instance; 
	private static Logger _logger = LogManager.getLogger(IntroModule.class);

    private IntroConfig config;

    
    public static IntroModule getInstance(){
        if (instance == null){
        	instance = new IntroModule();
            AppInitializer.initModule(AppModule.INTRO);
        }
        return instance;
    }

	/**
	 * Static check that does not create the instance: it is false before the first getInstance
	 * call and while no config is set.
	 */
	public static boolean IsConfigured(){
		return instance != null && instance.HasConfig();
	}

	public boolean HasConfig() {
        return config != null;
    }

	/**
	 * Builds the screen around the provider's root item, which is cast to IntroPlaceholder, so
	 * getRootItem must return that type.
	 */
	public IntroUi createScreen(ScrollView scrollView, LinearLayout listLayout, View backButton, View listSeparator){
		IntroUi ui = new IntroUi(scrollView, listLayout, backButton,
				(IntroPlaceholder) getConfig().getSource().getRootItem(),
				listSeparator);
		return ui;
	}
    
    public IntroConfig getConfig() {
        if(config == null){
            _logger.error("You did not configure this module");
            AppInitializer.initModule(AppModule.INTRO);
        }
        return config;
    }

    public void setConfig(IntroConfig config){
        this.config = config;
    }

    


}
