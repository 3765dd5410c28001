package org.zenlarix.nm_support.interfaces;

/**
 * Allows to provide any label which is understood as
 * a string
 */
public interface LabelProvider
{
    /**
     * Returns the label of this object as a string.
     */
    public String getLabel();
}
