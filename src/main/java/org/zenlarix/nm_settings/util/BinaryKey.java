/*
 * Pair of a resolution and an object table code, set once in the constructor and only read
 * afterwards.
 */
package org.zenlarix.nm_settings.util;

public class BinaryKey {

	private final int resolution;
	private final int objectTable;

	public BinaryKey(int resolution, int objectTable) {
		this.resolution = resolution;
		this.objectTable = objectTable;
	}
	
	public int getResolution() {
		return resolution;
	}
	
	public int getObjectTable() {
		return objectTable;
	}
	
}
