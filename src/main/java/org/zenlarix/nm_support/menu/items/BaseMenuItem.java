package org.zenlarix.nm_support.menu.items;

/**
 * The name the list dialog and the menu runnables use for a menu entry; every entry is a
 * MenuItem2.
 */
public abstract class BaseMenuItem extends MenuItem
{
}
