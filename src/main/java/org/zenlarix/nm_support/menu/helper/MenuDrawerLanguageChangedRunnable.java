/*
 * Reacts to a change in the published language mode. Each change is logged. Only a switch to
 * CONTENT calls the host's refreshIfDrawerOpen, so NAMES and OTHERNAMES changes have no further
 * effect.
 */
package org.zenlarix.nm_support.menu.helper;

import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

class MenuDrawerLanguageChangedRunnable implements Runnable
{
	final MenuDrawerController host;

	MenuDrawerLanguageChangedRunnable(MenuDrawerController host)
	{
		this.host = host;
	}

	@Override
	public void run()
	{
		MenuDrawerController._logger.warn("LangChanged: " + LanguageModePublisher.getInstance().getLanguageMode().name());
		
		switch (LanguageModePublisher.getInstance().getLanguageMode())
		{
			case CONTENT:
				
				host.refreshIfDrawerOpen();
				
				break;
			default:
				break;
		}
	}
}
