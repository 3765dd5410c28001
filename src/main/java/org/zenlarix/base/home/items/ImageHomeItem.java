/*
 * A home section showing a single drawable resource. createView inflates nmhomeitem_image_item and
 * sets the drawable on its image view. hasMore is true only for a positive resource id, so
 * HomeItemContainer skips items built with 0 or a negative id.
 */
package org.zenlarix.base.home.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.home2.HomeItemProvider;

public class ImageHomeItem implements HomeItemProvider {

	private final int imageResId;
	
	public ImageHomeItem(int image) {
		this.imageResId = image;
	}
	
	private int getImageResId() {
		return imageResId;
	}

	@Override
	public String toString() {
		return "Image_HomeItem - Image: " + getImageResId();
	}
	
	@Override
	public View createView(Context parentContext) {
		View view = View.inflate(parentContext, LayoutIds.nmhomeitem_image_item, null);
		
		ImageView imgView = (ImageView) view.findViewById(ViewIds.nmhomeitem_image_img);
		// getDrawable throws Resources.NotFoundException for an id that is not a drawable
		// resource.
		imgView.setImageDrawable(parentContext.getResources().getDrawable(getImageResId()));
		
		return view;
	}

	@Override
	public boolean hasMore() {
		return getImageResId() > 0;
	}
}
