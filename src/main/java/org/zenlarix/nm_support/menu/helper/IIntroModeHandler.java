package org.zenlarix.nm_support.menu.helper;

/**
 * The app's intro modes as the intro repository names them; the IntroModeHandler members are
 * answered from them (the manual, the help page, is the default one).
 */
public interface IIntroModeHandler extends IntroModeHandler
{
	IIntroModeHandler getGuestMode();
	IIntroModeHandler getManualMode();
	int getModeId();
	IIntroModeHandler getModeById(int modeId);
	IIntroModeHandler getModeByName(String name);

	default IntroModeHandler getSelected()
	{
		// A mode is its own selected value.
		return this;
	}

	default IntroModeHandler getDefaultValue()
	{
		// With no other choice, the manual (help) mode is the default.
		return getManualMode();
	}

	default int getIndex()
	{
		// The index is the mode id, so withIndex hands the same number to getModeById.
		return getModeId();
	}

	default IntroModeHandler withName(String name)
	{
		return getModeByName(name);
	}

	default IntroModeHandler withIndex(int index)
	{
		return getModeById(index);
	}
}
