/*
 * Maps three license sources to string ids and back. IsValidId and GetType both scan values() and
 * compare ids, so a null or unknown id yields false or null.
 */
package org.zenlarix.nm_support.license;

public enum LicenseType {
	GooglePlay,
	ZenlaRixBackup,
	ZenlaRixReal;

	/**
	 * Ids are ZenlaRixReal "0", GooglePlay "1" and ZenlaRixBackup "2"; for example, GetType("1")
	 * returns GooglePlay.
	 */
	public String GetId() {
		switch(this) {
		case ZenlaRixReal: return "0";
		case GooglePlay: return "1";
		case ZenlaRixBackup: return "2";
		default: return "UNKNOWN";
		}
    }
	
	public static boolean IsValidId(String id) {
		boolean valid = false;
		if(id != null) {
			LicenseType[] types = LicenseType.values();
			for(LicenseType lt : types) {
				if(lt.GetId().equals(id)) {
					valid = true; 
					break;
				}
			}
		}
		
		return valid;
	}
	
	public static LicenseType GetType(String id) {
		LicenseType type = null;
		if(id != null) {
			LicenseType[] types = LicenseType.values();
			for(LicenseType lt : types) {
				if(lt.GetId().equals(id)) {
					type = lt;
					break;
				}
			}
		}
		
		return type;
	}
}
