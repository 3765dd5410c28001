package org.zenlarix.nm_support.https;

/**
 * Marker interface without members.
 */
public interface HttpMarker {

}
