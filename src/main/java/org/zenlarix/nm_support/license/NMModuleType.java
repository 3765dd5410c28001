/*
 * Lists three module kinds; GetName returns each constant's name in lowercase, for example
 * mod_pro_version for MOD_PRO_VERSION.
 */
package org.zenlarix.nm_support.license;

public enum NMModuleType {
	MOD_SPECIES_PACK,
	MOD_PRO_VERSION,
	MOD_IMAGE_PACK;

	public String GetName() {
		switch(this) {
		case MOD_SPECIES_PACK: return name().toLowerCase();
		case MOD_IMAGE_PACK: return name().toLowerCase();
		case MOD_PRO_VERSION: return name().toLowerCase();
		default: return "UNKNOWN";
		}
    }
}
