/*
 * A menu entry whose visibility can be read and set and whose selection state can be read.
 */
package org.zenlarix.nm_support.menu.helper;

public interface Toggleable
{
	boolean isVisible();
	boolean isSelected();
	void setVisible(boolean visible);
}
