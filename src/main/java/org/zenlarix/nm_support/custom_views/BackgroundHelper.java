package org.zenlarix.nm_support.custom_views;

/**
 * The name some screens use for ButtonHelper.
 */
public class BackgroundHelper extends ButtonHelper
{
}
