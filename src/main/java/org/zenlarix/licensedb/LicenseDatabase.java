/*
 * Wraps an SQLCipher-encrypted database with two tables: user_modules, the license modules a user
 * holds, and general_settings, a key/value store. openDatabase must run before any other method,
 * because every query uses the database field directly. Module rows are matched by module type and
 * license type id. Settings go through a private get/put/remove trio, which is shared by the
 * public property setters, the last-checked timestamps and the license failure counter. The
 * failure counter is stored as text and counts as blocked from five upward.
 */
package org.zenlarix.licensedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.nm_support.license.LicenseType;
import org.zenlarix.nm_support.license.NMModule;
import org.zenlarix.nm_support.license.NMModuleType;
import org.zenlarix.nm_support.util.Md5Hasher;

public class LicenseDatabase {
	/**
	 * File name the helper opens as the database, passed along with dbVersion.
	 */
	private final String licenseFileName = "lic.mp3";
	private SQLiteDatabase database;    
	private Context context;
	private int dbVersion;
    private static Logger _logger = LogManager.getLogger(LicenseDatabase.class);
    
    public LicenseDatabase(Context context, int dbVersion) {
		this.context = context;
		this.dbVersion = dbVersion;
		
		_logger.info("Created instance of " + this.getClass().getSimpleName());
	}
    
    /* Open LicenseDatabase Connection */
    public void openDatabase(){
    	// Opens only when there is no connection or it has been closed, so repeated calls reuse
    	// the open handle.
    	if(database == null || !database.isOpen()){
			LicenseDatabaseHelper appHost = new LicenseDatabaseHelper(context, licenseFileName, dbVersion);
			// SQLCipher's native libraries must be loaded before a database can be opened.
			SQLiteDatabase.loadLibs(context);
	        try {
					// The password is the MD5 hash of a fixed string; if opening throws, the error
					// is only logged and database keeps its previous value.
					database = appHost.getReadableDatabase(Md5Hasher.hashString("LICENSE_DB_KEY_PLACEHOLDER"));
			} catch ( Exception e) {
					_logger.error("Couldnt open LicDB: " + e.toString());
					e.printStackTrace();		
			}
    	}
    }	
    
    public boolean hasValidModule(NMModuleType moduleType){
    	boolean hasModule = false;
    	String[] cols = new String[] {"module_type", "license_type"};
    	
    	Cursor cursor = null;
    	int count = 0;
    	String licTypes = "";
    	// Counts valid rows for the module type; any count of one or more returns true, and more
    	// than one is logged together with their license types.
    	cursor = database.query("user_modules", cols, "module_type = '"+moduleType.GetName()+"' AND is_valid = 1", null, null, null, null, null);
    	while(cursor.moveToNext()){
    		count++;
    		try{
    			// If resolving a row's license type throws, that row is left out of the logged
    			// text but is still counted.
    			licTypes += LicenseType.GetType(cursor.getString(1)).name()+", ";

    		}catch(Exception e){
    			
    		}
    	}
    	
    	if(count == 0){
    	} else if(count == 1){
    		hasModule = true;
    	} else {
    		_logger.error("There are more than 1 UserModules with this type: "+moduleType+": "+licTypes);
   			hasModule = true;
    	}
    	cursor.close();
    	return hasModule;
    }
    
    public boolean hasGooglePlayModule(NMModuleType moduleType){
    	boolean hasModule = false;
    	String[] cols = new String[] {"module_type"};
    	
    	Cursor cursor = null;
    	int count = 0;
    	// Unlike hasValidModule, this does not filter on is_valid: any GooglePlay row for the type
    	// counts.
    	cursor = database.query("user_modules", cols, "module_type = '"+moduleType.GetName()+"' AND license_type = '"+LicenseType.GooglePlay.GetId()+"'", null, null, null, null, null);
    	while(cursor.moveToNext()){
    		count++;
    	}
    	
    	if(count == 0){
    	} else if(count == 1){
    		hasModule = true;
    	} else {
    		_logger.error("There are more than 1 UserModules with this type: "+moduleType);
   			hasModule = true;
    	}
    	cursor.close();
    	return hasModule;
    }
    
    public void removeZenlaRixRealModules(){
    	try{
    		// Only rows of this license type that are not marked is_permanent = 1 are deleted;
    		// permanent rows stay.
    		database.delete("user_modules", "license_type = '"+LicenseType.ZenlaRixReal.GetId()+"' AND is_permanent != 1", null);
    	}catch(Exception e){
    		_logger.error("Couldnt remove all nm real modules " + e.toString());
    		e.printStackTrace();
    	}
    }
    
    public void removeZenlaRixBackupModules(){
    	try{
    		database.delete("user_modules", "license_type = '"+LicenseType.ZenlaRixBackup.GetId()+"' AND is_permanent != 1", null);
    	}catch(Exception e){
    		_logger.error("Couldnt remove all nm backup modules " + e.toString());
    		e.printStackTrace();
    	}
    }
    
    public void removeGooglePlayModules(){
    	try{
    		int deleted = database.delete("user_modules", "license_type = '"+LicenseType.GooglePlay.GetId()+"' AND is_permanent != 1", null);
    		// Logs the deleted row count and then re-queries two module types for remaining
    		// GooglePlay rows.
    		_logger.error("Removed All GooglePlay Modules " + deleted + " - " + hasGooglePlayModule(NMModuleType.MOD_SPECIES_PACK)+ " - " + hasGooglePlayModule(NMModuleType.MOD_PRO_VERSION));
    	}catch(Exception e){
    		_logger.error("Couldnt remove all google play modules " + e.toString());
    		e.printStackTrace();
    	}
    }

    public ArrayList getAllModules(){
    	ArrayList userModules = new ArrayList();
    	
    	String[] cols = new String[] {"module_value", "module_identifyer", "module_type", "expiration_date", "is_valid", "license_type", "is_permanent"};
    	Cursor cursor = null;
    	try{
	    	// Only rows with is_valid = 1 are read, and rows whose license type id is unknown are
	    	// skipped, so the list can be shorter than the row count.
	    	cursor = database.query("user_modules", cols, "is_valid = 1", null, null, null, null);
	    	while(cursor.moveToNext()){
	    		String value = cursor.getString(0);
	    		String identifier = cursor.getString(1);
	    		String type = cursor.getString(2);
	    		Long expirationDate = cursor.getLong(3);
	    		boolean isValid = (cursor.getInt(4) > 0);
	    		boolean isPermanent = (cursor.getInt(6) > 0);
	    		String licenseTypeId = cursor.getString(5);
	    		if(!LicenseType.IsValidId(licenseTypeId)){
	    			_logger.error("Unknown LicenseType "+licenseTypeId);
	    			continue;
	    		}
	    		LicenseType licenseType = LicenseType.GetType(licenseTypeId);

	    		NMModule module = new NMModule(identifier, type, value, expirationDate, isValid, licenseType, isPermanent);
	    		userModules.add(module);
	    	}
	    	cursor.close();
    	} catch(Exception e){
    		e.printStackTrace();
	    	if(cursor != null){
	    		cursor.close();
	    	}
	    	_logger.warn("GetAllModules went wrong!");
    	}
    	return userModules;
    }
    
    
    public void insertModule(NMModule module){
    	if(module == null){
    		_logger.error("Cannot insert NULL Module!");
    	}else{
    		_logger.debug("InsertModule " + module);
    		
    		ContentValues insertValues = new ContentValues();
    		insertValues.put("module_value", module.getValue());
    		insertValues.put("module_identifyer", module.getIdentifier());
    		insertValues.put("module_type", module.getType());
    		insertValues.put("expiration_date", module.getExpirationDate());
    		insertValues.put("is_valid", (module.isValid())? 1 : 0);
    		insertValues.put("is_permanent", (module.isPermanent())? 1 : 0);
    		insertValues.put("license_type", module.getLicenseType().GetId());
    		
    		int rowsUpdated = 0;
    		try{
    			// Tries an update keyed by identifier and license type first, and inserts only if
    			// no row was updated or the update threw; the same identifier under two license
    			// types therefore gives two rows.
    			rowsUpdated = database.update("user_modules", insertValues, "module_identifyer = ? AND license_type = ?", new String[] {String.valueOf(module.getIdentifier()), String.valueOf(module.getLicenseType().GetId())});
    		} catch(Exception e){
    			
    		}
        	if(rowsUpdated == 0){
	        	try{
	        		database.insert("user_modules", null, insertValues);   		
	        	} catch(Exception e){
	        		e.printStackTrace();
	        	}			
        	}
    	}
    }
    
    /**
     * Remember when each licence source last answered (general setting "license_checked_" plus
     * the licence type id).
     */
    public void markRealChecked(){
    	// The time is stored as epoch milliseconds in string form.
    	putGeneralSetting("license_checked_" + LicenseType.ZenlaRixReal.GetId(), String.valueOf(System.currentTimeMillis()));
    }

    public void markGooglePlayChecked(){
    	putGeneralSetting("license_checked_" + LicenseType.GooglePlay.GetId(), String.valueOf(System.currentTimeMillis()));
    }

    public void markBackupChecked(){
    	putGeneralSetting("license_checked_" + LicenseType.ZenlaRixBackup.GetId(), String.valueOf(System.currentTimeMillis()));
    }

    private boolean hasLicenseFailureCountKey(){
    	return hasGeneralSetting("license_failure_count");	
    }
    
    /**
     * True only when the key exists and its value parses as an int, so a missing key or a text
     * like "abc" gives false.
     */
    private boolean hasValidLicenseFailureCount(){
    	boolean isValid = false;
    	if(hasLicenseFailureCountKey()){
	    	try{
	    		// only checks that the stored count parses
	    		Integer.parseInt(getGeneralSetting("license_failure_count"));
	    		isValid = true;
	    	}catch(Exception e){
	    		e.printStackTrace();
	    		_logger.warn("Cannot HasValidLicenseFailureCount "+e.toString());
	    	}
    	}
    	return isValid;
    }
    
    public Integer getLicenseFailureCount(){
    	if(!hasValidLicenseFailureCount()){
    		// A missing or unparseable count is rewritten as "0" first, so the parse below reads a
    		// number just stored.
    		putGeneralSetting("license_failure_count", "0");
    	}
	    Integer licenseFailureCount = 0;
    	String failureCountString = getGeneralSetting("license_failure_count");
    	try{
    		licenseFailureCount = Integer.parseInt(failureCountString);
    	}catch(Exception e){
    		e.printStackTrace();
    		_logger.warn("Cannot GetLicenseFailureCount "+e.toString());
    	}
    	return licenseFailureCount;
    }
    
    public boolean isLicenseBlocked(){
    	boolean isBlocked = false;
    	
    	// When the count was missing or invalid, it is reset to 0 and false is returned; otherwise
    	// a count of 4 gives false and a count of 5 gives true.
    	if(!hasValidLicenseFailureCount()){
    		putGeneralSetting("license_failure_count", "0");
    	}
    	else if(getLicenseFailureCount() >= 5)
    		isBlocked = true;
    	
    	
    	return isBlocked;
    }
    
    public boolean incrementLicenseFailureCount(){
    	boolean isIncremented = false;
    	if(!hasValidLicenseFailureCount()){
    		putGeneralSetting("license_failure_count", "0");
    	}
    	
    	try{
    		// Reads the count, adds one and writes it back as text, so a stored "4" becomes "5",
    		// which isLicenseBlocked then reports as blocked.
    		Integer licenseFailureCount = getLicenseFailureCount();
    		licenseFailureCount++;
    		putGeneralSetting("license_failure_count", licenseFailureCount+"");
    		_logger.trace("Increased License Failure Count to "+licenseFailureCount);
    		isIncremented = true;
    	}catch(Exception e){
    		e.printStackTrace();
    		_logger.warn("Cannot IncLicenseFailureCount "+e.toString());
    	}
    	return isIncremented;
    }
    
    public void resetLicenseFailureCount(){
    	// Deletes the key rather than writing 0; the next counter read recreates it as "0".
    	removeGeneralSetting("license_failure_count");
    }
    
    //GENERAL SETTINGS
    private boolean hasGeneralSetting(String key){
    	boolean hasSetting = false;
    	String[] cols = new String[] {"key"};
    	
    	Cursor cursor = null;
    	int count = 0;
    	// Counts matching rows; duplicate keys still return true but are logged.
    	cursor = database.query("general_settings", cols, "key = ?", new String[] {String.valueOf(key)}, null, null, null, null);
    	while(cursor.moveToNext()){
    		count++;
    	}
    	
    	if(count == 0){
    	} else if(count == 1){
    		hasSetting = true;
    	} else {
    		_logger.error("There are more than 1 GeneralSetting with Key: "+key);
   			hasSetting = true;
    	}
    	cursor.close();
    	return hasSetting;
    }
    
    private void removeGeneralSetting(String key){
        try{
        	database.delete("general_settings", "key = ?", new String[] {String.valueOf(key)});
        }catch(Exception e){
        	_logger.error("Couldnt remove GeneralSettingsKey: "+key);
        	e.printStackTrace();
        }
    }
    
    private void putGeneralSetting(String key, String value){
    	ContentValues insertValues = new ContentValues();
    	insertValues.put("key", key);
    	insertValues.put("value", value);

		int rowsUpdated = 0;
		try{
			// If the update throws, rowsUpdated stays 0 and an insert is attempted instead.
			rowsUpdated = database.update("general_settings", insertValues, "key = ?", new String[] {String.valueOf(key)});
		} catch(Exception e){
			
		}
    	if(rowsUpdated == 0){
        	database.insert("general_settings", null, insertValues);
    	}
    }
    
    private String getGeneralSetting(String key){
    	String[] cols = new String[] {"key", "value"};
    	Cursor cursor = null;
    	try{
    		cursor = database.query("general_settings", cols, "key = ?", new String[] {String.valueOf(key)}, null, null, null);
    		int count = 0;
    		String value = "";
	    	// Only the first matching row's value is kept; with no matching row or on any
	    	// exception, the result is the empty string.
	    	while(cursor.moveToNext()){
	    		if(count == 0)
		    		value = cursor.getString(1);
		    	count++;
	    	}
	    	if(count > 1){
	    		_logger.error("Has more than 1 value with this key "+key);
	    	}
	    	cursor.close();
	    	return value;
	    	
    	} catch(Exception e){
    		e.printStackTrace();
	    	if(cursor != null){
	    		cursor.close();
	    	}
	    	_logger.warn("Has invalid GeneralSetting for key: "+key);
	    	return "";
    	}
    	finally{
    		if(cursor != null){
    			cursor.close();
    		}
    	}
    }
    
    
    public String getNonBlankSetting(String key){
    	String setting = getGeneralSetting(key);
    	// Turns an empty value, or one made only of spaces, into null; other whitespace such as
    	// tabs is not stripped.
    	if(setting != null && setting.replace(" ", "").equals(""))
    		return null;
    	else
    		return setting;
    }
    
    public void clearSetting(String key){
    	removeGeneralSetting(key);
    }
    
    public String getSettingValueOrNull(String key){
    	// Applies the same blank-to-null rule as getNonBlankSetting.
    	String setting = getGeneralSetting(key);
    	if(setting != null && setting.replace(" ", "").equals(""))
    		return null;
    	else
    		return setting;
    }
    
    public Integer getIntSetting(String key){
    	Integer intValue = null;
    	try{
    		// A missing, blank or non-numeric value leaves null, because parseInt throws and the
    		// exception is swallowed.
    		intValue = Integer.parseInt(getSettingValueOrNull(key));
    		
    	}catch(Exception e){
    		
    	}
    	return intValue;
    }
    
    public boolean getBooleanSetting(String key){
    	boolean booleanVal = false;
    	try{
    		String setting = getSettingValueOrNull(key);
    		// Only the exact text "true" gives true; null, "false", "TRUE" or anything else all
    		// give false.
    		if(setting == null){
    		}else if(setting.equals("true")){
    			booleanVal = true;
    		}else if(setting.equals("false")){
    			
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return booleanVal;
    }
    
    
    public void removeUserProperty(String key){
    	if(key == null){
    		_logger.error("Cannot remove user prop with NULL: key: "+key);
    	}else
    		removeGeneralSetting(key);
    }
    
    public void setUserProperty(String key, String value){
    	// A null key or value is only logged, and nothing is written.
    	if(key == null || value == null)
    		_logger.warn("Cannot set user prop with NULL: key: "+key +" - value: "+value);
    	else
    		putGeneralSetting(key, value);
    }
    
    public void setIntProperty(String key, int value){
    	if(key == null)
    		_logger.warn("Cannot set user prop with NULL: key: "+key +" - value: "+value);
    	else
    		putGeneralSetting(key, value+"");
    }
    
    public void setBooleanProperty(String key, boolean value){
    	if(key == null)
    		_logger.warn("Cannot set user prop with NULL: key: "+key +" - value: "+value);
    	else
    		putGeneralSetting(key, (value==false? "false" : "true"));
    }
    
    public void setSetting(String key, String value){
		// Writes without the null checks that setUserProperty applies.
		putGeneralSetting(key, value);
    }
    
    
}
