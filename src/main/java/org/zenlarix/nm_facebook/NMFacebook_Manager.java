/*
 * Lazily creates one manager instance and holds a static configuration. GetInstance triggers
 * module initialisation on first creation. InitModule stores the config that GetConfig returns.
 */
package org.zenlarix.nm_facebook;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

public class NMFacebook_Manager {
	private static Logger _logger = LogManager.getLogger(NMFacebook_Manager.class);
	private static NMFacebook_Manager _instance;
	/**
	 * Static, so it is shared by every caller and outlives any single instance reference.
	 */
	private static NMFacebook_Configuration _config;
	
	private NMFacebook_Manager() {
	}
	
	/**
	 * AppInitializer.initModule runs only on the call that creates the instance, not on later
	 * calls.
	 */
	public static NMFacebook_Manager GetInstance() {
		if (_instance == null) {
			_instance = new NMFacebook_Manager();
			AppInitializer.initModule(AppModule.FACEBOOK);
		}
		return _instance;
	}
	
	/**
	 * Returns false when GetInstance has never been called, whether or not a config exists.
	 */
	public static boolean IsConfigured() {
		if (_instance != null) return _instance.HasConfig();
		else return false;
	}

	public boolean HasConfig() {
		if (_config != null) return true;
		else return false;
	}
	
	/**
	 * When unset, this logs an error, repeats the module init, and then returns the field, which
	 * can still be null.
	 */
	public NMFacebook_Configuration GetConfig() {
		if (_config == null) {
			_logger.error("You did not configure this module");
			AppInitializer.initModule(AppModule.FACEBOOK);
		}
		return _config;
	}
	
	public void InitModule(NMFacebook_Configuration config) {
		_config = config;
	}

}
