/*
 * Static helpers that check whether a color or string resource id resolves, and that load a
 * drawable by id.
 */
package org.zenlarix.nm_support.menu.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class DrawableUtils
{
	public static boolean hasColor(int resId, Context context)
	{
		// Zero and negative ids return false without a lookup. A positive id counts as present
		// only if getColor does not throw NotFoundException.
		if (resId > 0)
		{
			try
			{
				context.getResources().getColor(resId);
				return true;
			}
			catch (Resources.NotFoundException ex)
			{
				return false;
			}
		}
		
		return false;
	}
	
	public static boolean hasString(int resId, Context context)
	{
		// Same rule as hasColor, applied to string resources.
		if (resId > 0)
		{
			try
			{
				context.getResources().getString(resId);
				return true;
			}
			catch (Resources.NotFoundException ex)
			{
				return false;
			}
		}
		
		return false;
	}
	
	/**
	 * getDrawable without a theme is deprecated, hence the suppression. Unlike the checks above, a
	 * missing id throws here.
	 */
	@SuppressWarnings("deprecation")
	public static Drawable loadDrawable(int resId, Context context)
	{
		Resources resources = context.getResources();
		
		return (resources.getDrawable(resId));
	}
}
