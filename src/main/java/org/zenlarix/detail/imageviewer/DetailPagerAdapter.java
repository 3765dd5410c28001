/*
 * Supplies the pages of an image pager, one per DetailPageItem in the given list. Each page shows
 * an image and, behind an info button, the author and licence text; ShowInfoListener and
 * InfoCloseListener swap these two layers. Whether the context is NMDetail_ViewPagerActivity
 * decides everything else: that viewer gets zoomable pages with no info button, while other
 * screens get plain pages whose double tap opens the viewer and whose loading depends on screen
 * density. Items with count 0 load from the Images source, and all others from Rezept_Image.
 */
package org.zenlarix.detail.imageviewer;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.DrawableIds;
import org.zenlarix.ViewIds;
import org.zenlarix.detail.DetailAppHolder;
import org.zenlarix.detail.activities.NMDetail_ViewPagerActivity;
import org.zenlarix.detail.sections.DetailPageItem;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.custom_views.DoubleTapImageView;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;

public class DetailPagerAdapter extends PagerAdapter {
	/**
	 * Package-visible so OpenViewerRunnable can start the viewer activity from it.
	 */
	Context context;
	private Logger logger = LogManager.getLogger(DetailPagerAdapter.class);
	private ArrayList items;
	/**
	 * Fixed at construction, so every page this adapter creates follows the same mode.
	 */
	private boolean inViewerActivity = false;

	public DetailPagerAdapter(Context context, ArrayList items) {
		super();
		this.context = context;
		this.items = items;

		if(context instanceof  NMDetail_ViewPagerActivity){
			this.inViewerActivity = true;
		}
		else {
			this.inViewerActivity = false;
		}
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// The page object returned by instantiateItem is the FrameLayout view itself, so an
		// identity comparison is enough.
		return view == ((FrameLayout) obj);
	}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

		FrameLayout item;
		if(inViewerActivity) {
			item = (FrameLayout) View.inflate(context, LayoutIds.viewpager_item_zoomable, null);
			// Only zoomable pages carry their adapter position as a tag.
			item.setTag(position);
		}
		else{
			item = (FrameLayout) View.inflate(context, LayoutIds.viewpager_item, null);
		}
        // The list must hold DetailPageItem objects; any other type fails here with
        // ClassCastException.
        final DetailPageItem dpi = (DetailPageItem) this.items.get(position);
        final FrameLayout viewpageritem_image_layout = (FrameLayout) item.findViewById(ViewIds.viewpageritem_image_layout);
        final FrameLayout viewpageritem_info_layout = (FrameLayout) item.findViewById(ViewIds.viewpageritem_info_layout);
        // Each page starts with the image shown and the info layer hidden.
        viewpageritem_image_layout.setVisibility(View.VISIBLE);
        viewpageritem_info_layout.setVisibility(View.GONE);
        final ImageView img = (ImageView) item.findViewById(ViewIds.viewpageritem_img);
		ImageView v = (ImageView) item.findViewById(ViewIds.viewpager_info_image);
		v.setImageDrawable(DrawableUtils.loadDrawable(DetailAppHolder.getInstance().getConfig().getInfoImageIcon(),this.context));
        final ImageView imgbtn = (ImageView) item.findViewById(ViewIds.viewpageritem_image_infobtn);
        final ImageView imgclosebtn = (ImageView) item.findViewById(ViewIds.viewpageritem_info_closebtn);
        final TextView txt = (TextView) item.findViewById(ViewIds.viewpageritem_txt);
        txt.setText(Html.fromHtml("<b>"+this.context.getResources().getString(StringResourceIds.nmdetail_imageinfo_author)+": </b>" + dpi.getAuthor() + "<br/><b>"+this.context.getResources().getString(StringResourceIds.nmdetail_imageinfo_license)+": </b>" + dpi.getLicense()));
		imgbtn.setImageDrawable(DrawableUtils.loadDrawable(DetailAppHolder.getInstance().getConfig().getInfoButtonIcon(),this.context));
		imgclosebtn.setImageDrawable(DrawableUtils.loadDrawable(DetailAppHolder.getInstance().getConfig().getCloseButtonIcon(), this.context));
		imgclosebtn.setOnClickListener(new InfoCloseListener(this, viewpageritem_info_layout,viewpageritem_image_layout));

        int zoomableNeededDPI = 380;

        // Both load runnables receive the info button in their placeholder slot, so a finished
        // load hides that button.
        Runnable loadedRunnable = new ImageLoadedRunnable(this, imgbtn, img);

		// The viewer loads without scaling and passes a failure callback, while other screens pass
		// PlaceholderRunnable instead.
		if(inViewerActivity) {
			Runnable failedRunnable =  new ImageFailedRunnable(this, imgbtn, img);
			if(dpi.getCount() == 0) {
				ImageLoader.loadImageIfImageSource(BinaryObjectTableSource.Images, dpi.GetId(), img, DrawableIds.image_placeholder_small,failedRunnable,loadedRunnable);
			}
			else{
				ImageLoader.loadImageIfImageSource(BinaryObjectTableSource.Rezept_Image, dpi.GetId(), img, DrawableIds.image_placeholder_small,failedRunnable,loadedRunnable);
			}
		}
		else {
			Runnable placeholderRunnable = new PlaceholderRunnable(this, dpi, imgbtn);

			// Only a DoubleTapImageView gets the tap action; with a plain ImageView, no viewer is
			// opened from this page.
			if (img instanceof  DoubleTapImageView) {
				((DoubleTapImageView)img).setTapRunnable(new OpenViewerRunnable(this, dpi));
			}

			// The threshold is 380: a 480 dpi (xxhdpi) screen takes the 1.3 scaled load, and a 320
			// dpi (xhdpi) screen takes the flag-based load.
			if (this.context.getResources().getDisplayMetrics().densityDpi >= zoomableNeededDPI) {
				if (dpi.getCount() == 0) {
					ImageLoader.loadScaledImageOpt(BinaryObjectTableSource.Images, dpi.GetId(), img, DrawableIds.image_placeholder_small, 1.3f, false, placeholderRunnable, loadedRunnable);
				} else {
					ImageLoader.loadScaledImageOpt(BinaryObjectTableSource.Rezept_Image, dpi.GetId(), img, DrawableIds.image_placeholder_small, 1.3f, false, placeholderRunnable, loadedRunnable);
				}
			} else {
				if (dpi.getCount() == 0) {
					ImageLoader.loadImageWithFlag(BinaryObjectTableSource.Images, dpi.GetId(), img, DrawableIds.image_placeholder_small, false, placeholderRunnable, loadedRunnable);
				} else {
					ImageLoader.loadImageWithFlag(BinaryObjectTableSource.Rezept_Image, dpi.GetId(), img, DrawableIds.image_placeholder_small, false, placeholderRunnable, loadedRunnable);
				}
			}
		}
        imgbtn.setOnClickListener(new ShowInfoListener(this, viewpageritem_info_layout, viewpageritem_image_layout));
        // Same test as inViewerActivity. Viewer pages keep the info button, text and info layer
        // hidden, so the info toggle is never reachable there.
        if(this.context instanceof NMDetail_ViewPagerActivity) {
            imgbtn.setVisibility(View.GONE);
            txt.setVisibility(View.GONE);
            viewpageritem_info_layout.setVisibility(View.GONE);
            viewpageritem_image_layout.setVisibility(View.VISIBLE);
        }

	    ((ViewPager) container).addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return item;
    }

	/**
	 * Removes the view added in instantiateItem; the cast matches the FrameLayout returned there.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((FrameLayout) object);
	}
}
