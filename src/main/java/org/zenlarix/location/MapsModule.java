/*
 * Lazily created, process-wide holder for the maps module's LocationTracker. The first getInstance
 * call creates the instance and asks AppInitializer to initialise GMAPS. The tracker is static and
 * set through setConfig. getConfig logs and reruns initialisation when none is set, returning
 * whatever is stored afterwards, possibly null.
 */
package org.zenlarix.location;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.app.AppInitializer;

public class MapsModule {
	private static Logger _logger;
	private static MapsModule instance;
	private static LocationTracker config;

	static {
		_logger = LogManager.getLogger(MapsModule.class);
	}
	
	/**
	 * Private, so getInstance is the only way to create the instance.
	 */
	private MapsModule() {
	}
	
	public static MapsModule getInstance() {
		if(instance == null) {
			instance = new MapsModule();
			AppInitializer.initModule(AppModule.GMAPS);
		}
		
		return instance;
	}
	
	public static boolean IsConfigured() {
		return instance != null && instance.HasConfig(); 
	}
	
	public boolean HasConfig() {
		return config != null; 
	}
	
	public LocationTracker getConfig() {
		if(config == null) {
			_logger.error("You did not configure this module");
			
			AppInitializer.initModule(AppModule.GMAPS);
		}
		
		return config;
	}
	
	public void setConfig(LocationTracker configuration) {
		config = configuration;
	}
}
