/*
 * Hides the choice between two platform scrollers: below Gingerbread it uses a Scroller, otherwise
 * an OverScroller. The constructor picks one and records the choice in useLegacyScroller. Every
 * method forwards to the scroller that was created. FlingAnimator calls fling once and then
 * computeScrollOffset, getCurrX and getCurrY on each frame.
 */
package org.zenlarix.nm_support.custom_views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class CompatScroller {
	
	final ZoomableImageView imageView;

	public CompatScroller(ZoomableImageView imageView, Context context) {
		this.imageView = imageView;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			useLegacyScroller = true;
			legacyScroller = new Scroller(context);
		}
		else {
			useLegacyScroller = false;
			overScroller = new OverScroller(context);
		}
	}
	
	/**
	 * True only when legacyScroller was created; every method reads it to pick the delegate, so
	 * the other field stays null.
	 */
	boolean useLegacyScroller;
	Scroller legacyScroller;
	OverScroller overScroller; 
		
	/**
	 * When the min and max for an axis are equal, the fling cannot move along that axis.
	 */
	public void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY) {
		if(useLegacyScroller)
			legacyScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
		else
		 	overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
	}
		
	public void forceFinished(boolean bAlsoFinishAnimation) {
		if(useLegacyScroller)
			legacyScroller.forceFinished(bAlsoFinishAnimation);
		else
		overScroller.forceFinished(bAlsoFinishAnimation);
	}
		
	public boolean isFinished() {
		return useLegacyScroller ? legacyScroller.isFinished() : overScroller.isFinished();
	}
		
	
	public boolean computeScrollOffset() {
		if(useLegacyScroller)
			return legacyScroller.computeScrollOffset();
		
		return overScroller.computeScrollOffset();
	}
	
	public int getCurrX() {
		return useLegacyScroller ? legacyScroller.getCurrX() : overScroller.getCurrX();
	}
	
	public int getCurrY() {
			return useLegacyScroller ? legacyScroller.getCurrY() : overScroller.getCurrY();	
	}

}
