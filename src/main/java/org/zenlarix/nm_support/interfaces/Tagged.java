package org.zenlarix.nm_support.interfaces;

/**
 * Marker interface for tagged classes.
 */
public interface Tagged
{

}
