package org.zenlarix.nm_support.menu.helper;

/**
 * The name some screens use for DrawableUtils.
 */
public class ResourceUtils extends DrawableUtils
{
}
