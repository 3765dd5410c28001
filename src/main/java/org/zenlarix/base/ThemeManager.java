/*
 * Keeps the single BaseConfig for the process in a static field. getInstance creates the manager
 * lazily and initializes the BASE module when it does. getConfig logs a missing config and
 * initializes the module again.
 */
package org.zenlarix.base;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

public class ThemeManager {
	private static ThemeManager instance;
	private static BaseConfig config;
	
	private static Logger _logger = LogManager.getLogger(ThemeManager.class);
	
	
	public static ThemeManager getInstance(){
		if (instance == null){
			instance = new ThemeManager();
			// Runs only when the manager is first created.
			AppInitializer.initModule(AppModule.BASE);
		}
		return instance;
	}
	
	public static boolean IsConfigured(){
	  // False until getInstance has been called and a config has been set.
	  return (instance != null && instance.HasConfig());
	}
	
	public boolean HasConfig(){
	  return (config != null);
	}

  public BaseConfig getConfig(){
		// Re-runs the BASE initialization, then returns config, which is still null unless that
		// initialization set it.
		if (config == null){
			_logger.error("You did not configure this module");
	    AppInitializer.initModule(AppModule.BASE);
		}
		return config;
	}
	
	public void setConfig(BaseConfig cfg){
		config = cfg;
	}
	
}
