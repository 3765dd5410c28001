/*
 * Applies and clears colour filters on image views, resolving colours from resource ids through
 * each view's own resources; the methods taking a plain View silently skip anything that is not an
 * ImageView.
 */
package org.zenlarix.nm_support.util;

import android.view.View;
import android.widget.ImageView;

import org.zenlarix.ColorResources;

public class ImageTints {
	

	public static void setWhiteTint(View view)
	{
		if (view instanceof ImageView)
		{
			((ImageView)view).setColorFilter(view.getResources().getColor(ColorResources.white));
		}
	}
	
	public static void clearTint(View view)
	{
		if (view instanceof ImageView)
		{
			((ImageView)view).clearColorFilter();
		}
	}
	
	public static void setAccentTint(View view)
	{
		if (view instanceof ImageView)
		{
			((ImageView)view).setColorFilter(view.getResources().getColor(ColorResources.nm_appspecific_light));
		}
	}
	
	public static void setAccentTintImage(ImageView img)
	{
		img.setColorFilter(img.getResources().getColor(ColorResources.nm_appspecific_light));

	}
	
	/**
	 * The color argument is passed to getColor, so it must be a colour resource id, not a packed
	 * ARGB value.
	 */
	public static void setTintColor(ImageView img, int color)
	{
		img.setColorFilter(img.getResources().getColor(color));
	}
	
}
