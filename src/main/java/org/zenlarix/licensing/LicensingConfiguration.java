/*
 * Holds the licensing module's collaborators and server addresses, and builds the request URLs
 * from them. Every URL getter picks a root for the current OperationMode through one of three
 * private selectors and appends a fixed relative path. Productive selects the productive root;
 * Debug, a null mode or any other mode selects the debug root. Most getters log an error when
 * their backing value is null but still return it, so callers must handle nulls themselves.
 */
package org.zenlarix.licensing;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.zenlarix.licensedb.LicenseDatabase;
import org.zenlarix.license.check.ModuleListSource;
import org.zenlarix.nm_support.https.ParameterProvider;
import org.zenlarix.nm_support.license.CountListener;
import org.zenlarix.nm_support.license.ModuleInfo;
import org.zenlarix.nm_support.license.TargetStoreProvider;
import org.zenlarix.nm_support.util.OperationMode;

public class LicensingConfiguration {
	private static Logger _logger = LogManager.getLogger(LicensingConfiguration.class);
	
	private CountListener licenseProvider;
	private ParameterProvider headerGenerator;
	private OperationMode mode;
	private ModuleListSource licenseGenerator;
	private Runnable callback;
	
	/////////////////////
	// module and database
	private final LicenseDatabase database;
	private ModuleInfo moduleManager;	
	private String debugLicensingRoot = null;
	private String productiveLicensingRoot = null;
	/**
	 * Paths are joined to roots by plain concatenation with no separator added, so each root must
	 * end in "/" (root "x/api/" plus "list" gives "x/api/list").
	 */
	private String listPath = "list";
	private String addDevicePath = "devices/add";
	private String removeDevicePath = "devices/remove";
	private String redeemPath = "promo/redeem";
	private String detailsPath = "details/view";
	
	/////////////////////
	// login server
	private String debugLoginRoot = null;
	private String productiveLoginRoot = null;
	private String validatePath = "validate";
	
	/////////////////////
	// backup server
	private String debugBackupRoot = null;
	private String productiveBackupRoot = null;
	private String getLicencePath = "getLicence";
	private TargetStoreProvider licenseSettings;
	private Class configClass;
	
	/**
	 * Stores every argument as given, including nulls; only db and manager are checked, and a null
	 * there is logged rather than rejected.
	 */
	public LicensingConfiguration(
			LicenseDatabase db, 
			OperationMode debugMode,
			String debugLicensingBaseUrl,
			String productiveLicensingBaseUrl,
			String debugLoginBaseUrl,
			String productiveLoginRoot,
			String debugBackupBaseUrl,
			String productiveBackupRoot,
			Class configClass,
			ModuleListSource listGen,
			CountListener countListener,
			ParameterProvider gen,
			ModuleInfo manager,
			TargetStoreProvider licenseSettings,
			Runnable callback) {
		this.database = db;
		
		this.licenseGenerator = listGen;
		this.licenseProvider = countListener;
		this.licenseSettings = licenseSettings;
		this.headerGenerator = gen;
		this.mode = debugMode;
		this.productiveLicensingRoot = productiveLicensingBaseUrl;
		this.debugLicensingRoot = debugLicensingBaseUrl;
		this.moduleManager = manager;
		this.debugLoginRoot = debugLoginBaseUrl;
		this.productiveLoginRoot = productiveLoginRoot;
		this.callback = callback;
		this.productiveBackupRoot = productiveBackupRoot;
		this.debugBackupRoot = debugBackupBaseUrl;
		this.configClass = configClass;

		if(db == null || manager == null) {
			_logger.error("InitModule() - Parameter is NULL!!! This shouldnt happen");
		}
	}

	public LicenseDatabase getDatabase() {
		if(database == null) {
			_logger.error("Databse was null (NULL). This shouldnt happen!!!");
		}
		return database;
	}

	public TargetStoreProvider getLicenseSettings() {
		return licenseSettings;
	}

	public ModuleInfo getModuleManager() {
		if(moduleManager == null) {
			_logger.error("ModuleManager is NULL! This shouldnt happen!!!");
		}
		
		return moduleManager;
	}
	
	public ArrayList getLicenses() {
		if(licenseGenerator == null) {
			_logger.error("LicenseGenerator is NULL! This shouldnt happen!");
		}
		
		return licenseGenerator.getModules();
	}
	
	public OperationMode getMode() {
		if(mode == null) {
			_logger.error("You have to configure this module with SetMode() first");
		}
		
		return mode;
	}
	
	/**
	 * Resolution for the licensing server: a null mode returns the debug root at once, and the
	 * default branch covers any enum value besides Productive and Debug, also falling back to
	 * debug.
	 */
	private String getLicensingServerRoot() {
		String url = "NO_URL";
		
		OperationMode mode = getMode();
		
		if(mode == null) {
			url = debugLicensingRoot;
			return url;
		}
		
		switch(mode) {
			case Productive:
				url = productiveLicensingRoot;
				break;
			case Debug:
				url = debugLicensingRoot;
				break;
			default:
				_logger.error("GetLicensingServerRoot Undefined mode " + mode);
				url = debugLicensingRoot;
				break;
		}
		
		return url;
	}
	
	/**
	 * Same mode-to-root selection as the licensing server, applied to the backup server roots.
	 */
	private String getBackupServerRoot() {
		String url = "NO_URL";
		
		OperationMode mode = getMode();
		
		if(mode == null) {
			url = debugBackupRoot;
			return url;
		}
		
		switch(mode) {
		case Productive:
			url = productiveBackupRoot;
			break;
		case Debug:
			url = debugBackupRoot;
			break;
		default:
			_logger.error("GetNMBackupLicensingServerRoot Undefined mode " + mode);
			url = debugBackupRoot;
			break;
		}
		
		return url;
	}

	public Runnable getCallback() {
		return callback;
	}

	/**
	 * Same mode-to-root selection again, for the login server roots used by getValidateUrl.
	 */
	private String getLoginServerRoot() {
		String url = "NO_URL";
		
		OperationMode mode = getMode();
		
		if(mode == null) {
			url = debugLoginRoot;
			return url;
		}
		
		switch(mode) {
		case Productive:
			url = productiveLoginRoot;
			break;
		case Debug:
			url = debugLoginRoot;
			break;
		default:
			_logger.error("GetLoginServerRoot Undefined mode " + mode);
			url = debugLoginRoot;
			break;
		}
		
		return url;
	}
	
	/**
	 * Login root plus "validate", e.g. "x/" becomes "x/validate".
	 */
	public String getValidateUrl() {
		String url = getLoginServerRoot();
		url += validatePath;
		return url;
	}
	
	public String getDetailsUrl() {
		String url = getLicensingServerRoot();
		url += detailsPath;

		// Removes every "api/" from the whole URL, so root "x/api/" gives "x/details/view" rather
		// than "x/api/details/view".
		url = url.replace("api/", "");
		
		return url;
	}
	
	/**
	 * Root "…/" plus "list": the licences of the signed-in user.
	 */
	public String getRealLicenseUrl() {
		String url = getLicensingServerRoot();
		url += listPath;
		return url;
	}
	
	/**
	 * Licensing root plus "promo/redeem", with no "api/" stripping, unlike getDetailsUrl.
	 */
	public String getRedeemUrl() {
		String url = getLicensingServerRoot();
		url += redeemPath;

		return url;
	}
	
	/**
	 * Uses the backup server, the only URL built from it: backup root plus "getLicence".
	 */
	public String getLicenceUrl() {
		String url = getBackupServerRoot();
		url += getLicencePath;
		
		return url;
	}
	
	public CountListener getLicenseProvider() {
		return licenseProvider;
	}
	
	/**
	 * Returns whatever map the provider produces; when no provider was given it logs and returns a
	 * new empty map instead of null.
	 */
	public HashMap getHeaders() {
		HashMap map = null;
		if(headerGenerator != null) {
			map = headerGenerator.getParameters();
		} else {
			_logger.error("You forget to initialize NMLicensing_Configuration with HeaderFieldGenerator!");
			map = new HashMap();
		}
		return map;
	}

	/**
	 * Reports whether a config class was passed to the constructor; getConfigClass may return null
	 * when this is false.
	 */
	public boolean hasConfigClass() {
		return this.configClass != null;
	}

	public Class getConfigClass() {
		return configClass;
	}
}
