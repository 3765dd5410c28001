/*
 * Lazily created, process-wide holder for the licensing LicensingConfiguration. The first
 * getInstance call creates the instance and asks AppInitializer to initialise the LICENSING
 * module. The configuration is static and set through setConfig. IsConfigured is true only once
 * getInstance has run and a configuration is set.
 */
package org.zenlarix.licensing;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.app.AppInitializer;

public class ServiceLocator {
	private static Logger _logger = LogManager.getLogger(ServiceLocator.class);
	
	private static ServiceLocator instance;
	private static LicensingConfiguration config;
	
	public static ServiceLocator getInstance() {
		if(instance == null) {
			instance = new ServiceLocator();

			AppModule app = AppModule.LICENSING;
			AppInitializer.initModule(app);
		}
		
		return instance;
	}

	/**
	 * On a missing config it logs, asks the initializer to set the module up, then returns
	 * whatever config holds afterwards, which can still be null.
	 */
	public LicensingConfiguration getConfig() {
		if(config == null) {
			_logger.error("You did not configure this module");
			
			AppModule app = AppModule.LICENSING;
			AppInitializer.initModule(app);
		}
		
		return config;
	}
	
	/**
	 * Static check that neither creates the instance nor triggers initialisation.
	 */
	public static boolean IsConfigured() {
		return instance != null && instance.HasConfig(); 
	}
	
	public boolean HasConfig() {
		return config != null; 
	}
	
	public void setConfig(LicensingConfiguration configuration) {
		config = configuration;
	}
}
