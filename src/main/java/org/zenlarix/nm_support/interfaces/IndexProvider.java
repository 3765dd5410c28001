package org.zenlarix.nm_support.interfaces;

/**
 * Allows to define an index-value, which can be used for some purpose.
 */
public interface IndexProvider
{
    /**
     * Returns the index value of this object; its meaning is left to the caller.
     */
    public int getIndex();
}
