/*
 * Parses a license JSON array into modules and reports whether any valid one belongs to the
 * current module type, as given by ServiceLocator's module manager.
 */
package org.zenlarix.license;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_support.license.LicenseType;
import org.zenlarix.nm_support.license.NMModule;

/**
 * Holds the modules parsed from a license array, each created with type ZenlaRixReal.
 */
public class License {
	
	private static Logger _logger = LogManager.getLogger(License.class);
	
	private ArrayList<NMModule> modules;
	
 public static License fromJsonArray(JSONArray array) {
   License ret = null;
   // A null array gives a null License, not an empty one.
   if(array == null) {
     _logger.warn("Cant create NMReal_License from NULL JSONArray");
   }else{
     ArrayList<NMModule> license_modules = new ArrayList<NMModule>();
     
     // The try surrounds the whole loop, so a JSONException at one element stops parsing but keeps
     // the earlier modules. For example, with 3 elements where element 1 is not an object, the
     // License holds one module.
     try {
       for(int i = 0, count = array.length(); i < count; i++) {
         JSONObject obj = array.getJSONObject(i);
         NMModule module = NMModule.createFromJSON(obj, LicenseType.ZenlaRixReal);
         _logger.info("Module: " + module);
         license_modules.add(module);
       }
     } catch (JSONException e) {
       _logger.error("Cannot create NMModule in NMReal_License " + e.toString());
       e.printStackTrace();
     }
     
     // Built even after a parse error, with whatever modules were read.
     ret = new License(license_modules);
   }
   return ret;
 }

		public License(ArrayList<NMModule> modules){
			this.modules = modules;
		}

		public ArrayList<NMModule> getModules() {
			// Creates an empty list on demand so callers never get null.
			if(modules == null){
				modules = new ArrayList<NMModule>();
			}
			return modules;
		}
		
		public boolean hasActiveLicense(){
			boolean result = false;
			for (NMModule license : getModules()) {
				// True only for an entry whose type equals the current module type name and that
				// is valid; an empty license gives false.
				if(license.getType().equals(ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType().GetName()) && license.isValid()){
					result = true;
					break;
				}
			}
			return result;
		}

		@Override
		public String toString(){
			return "NMReal_License - " + getModules().size();
		}
	}
