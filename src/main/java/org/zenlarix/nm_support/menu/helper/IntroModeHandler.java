/*
 * An intro mode value with a name, an index, and selected and default lookups.
 */
package org.zenlarix.nm_support.menu.helper;

public interface IntroModeHandler
{
	String GetName();
	IntroModeHandler getSelected();
	IntroModeHandler getDefaultValue();

	int getIndex();

	IntroModeHandler withName(String name);
	IntroModeHandler withIndex(int index);
}
