/*
 * Resolves an int key id to a string through two separate lookups.
 */
package org.zenlarix.nm_sightings.interfaces;

public interface StringLookup
{
    public String getStringValue(int keyId);
    public String getStringRes(int keyId);
}
