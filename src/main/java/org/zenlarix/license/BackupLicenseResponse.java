/*
 * Turns a backup-license JSON reply into a list of modules and answers whether the current module
 * is licensed. When the reply's valid flag is true, fromJson adds one valid ZenlaRixBackup module
 * named after the current module type from ServiceLocator's module manager. isBackupModuleLicensed
 * then finds that entry by the same type name.
 */
package org.zenlarix.license;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.json.JSONObject;
import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_support.license.LicenseType;
import org.zenlarix.nm_support.license.NMModule;
import org.zenlarix.nm_support.util.JsonValues;

public class BackupLicenseResponse {
	
	private static Logger _logger = LogManager.getLogger(BackupLicenseResponse.class);
	
	private ArrayList<NMModule> modules;
	
	public BackupLicenseResponse(ArrayList<NMModule> modules){
		this.modules = modules;
	}

	public static BackupLicenseResponse fromJson(JSONObject json) {
		BackupLicenseResponse ret = null;
		// A null JSON object gives a null result, not an empty response.
		if(json == null) {
			_logger.warn("Cant create NMBackup_License from NULL JSONOBject");
		}else{
			boolean isValid = JsonValues.getBoolean(json, "valid");
			
			ArrayList<NMModule> license_modules = new ArrayList<NMModule>();
			// When the flag is false, the response holds no modules and reports the module as
			// unlicensed.
			if (isValid) {
				license_modules.add(new NMModule(ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType().GetName(), ServiceLocator.getInstance().getConfig().getModuleManager().getIdentifier(), true, LicenseType.ZenlaRixBackup));
			}

			ret =  new BackupLicenseResponse(license_modules);
		}
		return ret;
	}

	public ArrayList<NMModule> getModules() {
		// Creates an empty list on demand so callers never get null.
		if(modules == null){
			modules = new ArrayList<NMModule>();
		}
		return modules;
	}
	
	public boolean isBackupModuleLicensed(){
		boolean result = false;
		for (NMModule license : getModules()) {
			// Needs both a type name equal to the current module type and a valid entry.
			if(license.getType().equals(ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType().GetName()) && license.isValid()){
				result = true;
				break;
			}
		}
		return result;
	}
	
	@Override
	public String toString(){
		return "NMBackup_License - UnlockedModules: " + getModules().size();
	}

}
