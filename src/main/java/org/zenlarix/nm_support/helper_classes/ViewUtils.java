/*
 * Fades views in and out with the view's property animator, by default over defaultDuration (100
 * ms unless changed), and hands an optional end action to the fade listeners. If starting the
 * animation throws, the alpha is set directly and the end action runs at once, so callers still
 * get their callback.
 */
package org.zenlarix.nm_support.helper_classes;

import android.view.View;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

public class ViewUtils {

	private static Logger _logger = LogManager.getLogger(ViewUtils.class); 
	/**
	 * Public and mutable; the shorter overloads read it at call time.
	 */
	public static long defaultDuration = 100;

	public static void fadeIn(View view)
	{
		ViewUtils.fadeIn(view, null, defaultDuration );
	}

	public static void fadeIn(View view, Runnable endAction, long duration )
	{
		try
		{

			// setListener replaces any listener left by an earlier fade on the same view.
			view.animate().alpha(1f).setDuration(duration).setListener(new FadeInListener(endAction));
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
			try
			{
				view.setAlpha(1);
			}
			catch(Exception exe )
			{
				exe.printStackTrace();
			}
			if ( endAction != null )
			{
				endAction.run();
			}
		}
	}

	public static void fadeOut(View view)
	{
		ViewUtils.fadeOut(view, null, defaultDuration );
	}

	public static void fadeOut(View view, Runnable endAction, long duration )
	{
		try
		{
			view.animate().alpha(0f).setDuration(duration).setListener(new FadeOutListener(endAction));
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
			try
			{
				view.setAlpha(0);
			}
			catch(Exception exe )
			{
				exe.printStackTrace();
			}
			if ( endAction != null )
			{
				endAction.run();
			}
		}
	}

	/**
	 * Fades the view out with the default duration.
	 */
	public static void fadeOut(View view, Runnable endAction )
	{
		ViewUtils.fadeOut( view, endAction, defaultDuration );
	}
	
	/**
	 * Fades out all views; the end action runs with the last one.
	 */
	public static void fadeOutAll(ArrayList views, Runnable endAction )
	{
		try
		{
			int counter =0;
			int size = views.size();
			// Only the last view's fade carries the end action; an empty list never runs it.
			for ( Object view : views )
			{
				counter+=1;
				if ( counter != size)
				{					
					ViewUtils.fadeOut((View)view);
				}
				else
				{
					ViewUtils.fadeOut((View)view, endAction, defaultDuration);
				}
			}	
		}
		catch ( Exception ex )
		{

			// A non-View entry ends the loop here and runs the end action directly; the remaining
			// views are not faded.
			if ( endAction != null )
			{
				endAction.run();
			}
		}	
	}

	/**
	 * After the rows of a view were rebuilt: lays it out again and fades it back in.
	 */
	public static void relayout(View view)
	{
		// requestLayout only schedules a pass; the fade-in starts right away from the current
		// alpha.
		view.requestLayout();
		ViewUtils.fadeIn(view);
	}
}
