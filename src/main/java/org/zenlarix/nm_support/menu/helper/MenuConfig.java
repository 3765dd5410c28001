package org.zenlarix.nm_support.menu.helper;

/**
 * Menu settings: title, subtitle, description and an enabled flag.
 */
public interface MenuConfig
{
    String getTitle();
    String getSubtitle();
    String getDescription();
    boolean isEnabled();
}
