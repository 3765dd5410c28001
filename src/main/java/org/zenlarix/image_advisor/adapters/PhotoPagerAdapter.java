/*
 * Supplies one UrlImageView page per URL for a ViewPager, starting each page with a placeholder
 * drawable and then asking it to load the URL. Pages whose URL parses get a PhotoClickListener
 * that opens the dialog for that position, while pages with a malformed URL stay in the pager but
 * are hidden. The page view itself serves as the page key, which destroyItem removes again.
 */
package org.zenlarix.image_advisor.adapters;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.net.MalformedURLException;
import java.net.URL;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.DrawableIds;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.nm_support.custom_views.UrlImageView;

public class PhotoPagerAdapter extends PagerAdapter {

    private Logger _logger = LogManager.getLogger(PhotoPagerAdapter.class);
    NMIA_BaseLeftMenuActionbarActivity activity;
    String[] urls;

    public PhotoPagerAdapter(NMIA_BaseLeftMenuActionbarActivity baseActivity, String[] photoUrls) {
        activity = baseActivity;
        urls = photoUrls;
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so a page matches its view only by
        // identity.
        return view == ((ImageView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        UrlImageView imageView = new UrlImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageDrawable(activity.getResources().getDrawable(DrawableIds.species_nothumb_small));
        try {
            imageView.loadUrl(new URL(urls[position]), false);
            // Attached only after the URL parses, so hidden pages never get a listener.
            imageView.setOnClickListener(new PhotoClickListener(this, position));
        } catch (MalformedURLException e) {
            _logger.info("Cant display Thumbnail for Photo: " + urls[position]);
            imageView.setImageDrawable(activity.getResources().getDrawable(DrawableIds.species_nothumb_small));
            // The page still counts in getCount but takes no space.
            imageView.setVisibility(View.GONE);
        }
        ((ViewPager) container).addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }
}
