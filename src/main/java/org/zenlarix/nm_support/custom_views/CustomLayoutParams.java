/*
 * Layout parameters that carry two fixed span values, spanX and spanY, along with the usual width
 * and height.
 */
package org.zenlarix.nm_support.custom_views;

import android.view.ViewGroup;

public class CustomLayoutParams extends ViewGroup.LayoutParams {
	public CustomLayoutParams(int spanX, int spanY, ViewGroup.LayoutParams child) {
		super(child);

		this.spanX = spanX;
		this.spanY = spanY;
	}
	
    public CustomLayoutParams(int spanXx, int spanYy) {
        // Width and height start at zero here, whereas the constructor above copies them from
        // child.
        super(0, 0);

        this.spanX = spanXx;
        this.spanY = spanYy;
    }
    
    public final int spanX;

    public final int spanY;
}
