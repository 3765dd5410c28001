/*
 * Static entry points for showing menus and messages from an activity and for reporting events.
 * The menu listener and menu host sit in static fields shared by every caller. Setting either one
 * replaces the previous value for the whole process.
 */
package org.zenlarix.nm_support.menu.helper;

import android.app.Activity;
import android.content.Context;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_support.interfaces.Tagged;

public class ErrorReporter
{
	private static Logger _logger = LogManager.getLogger(ErrorReporter.class);
	
	/**
	 * Static, so a stored listener outlives the activity that set it until it is replaced.
	 */
	private static MenuHelperCallback menuListener;
	private static Tagged menuHost;
	
	public static void setMenuListener(MenuHelperCallback menuListener)
	{
		ErrorReporter.menuListener = menuListener;
	}
	
	public static void setMenuHost(Tagged menuHost)
	{
		ErrorReporter.menuHost = menuHost;
	}
	
	public static void showMenu(Activity activity, String errorname)
	{
		
	}
	
	public static void showMessage(Activity activity, String leadString, String categoryString, String actionString)
	{
		
	}
	
	public static void reportEvent(String category, String action, String label)
	{
		
	}
	
	public static void dismiss(Context context)
	{
		
	}

	/**
	 * Only logs the screen name at trace level.
	 */
	public static void onActivityStarted(Activity activity, String screenName)
	{
		_logger.trace("Screen: " + screenName);
	}
	
	/**
	 * This activity overload passes its four arguments unchanged to showMessage.
	 */
	public static void reportEvent(Activity activity, String leadString, String categoryString, String actionString)
	{
		showMessage(activity, leadString, categoryString, actionString);
	}
}
