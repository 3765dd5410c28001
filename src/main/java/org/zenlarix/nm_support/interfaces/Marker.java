package org.zenlarix.nm_support.interfaces;

/**
 * Markiert Objekte
 */
public interface Marker {

}
