/*
 * When run, opens the host's drawer layout on the host's menu view.
 */
package org.zenlarix.nm_support.menu.helper;

class ReloadRunnable implements Runnable
{
	final MenuDrawerController host;

	ReloadRunnable(MenuDrawerController host)
	{
		this.host = host;
	}

	@Override
	public void run()
	{
		host.drawerLayout.openDrawer(host.menuView);
	}
}
