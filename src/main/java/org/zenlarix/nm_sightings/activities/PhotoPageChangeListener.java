/*
 * Keeps the full-screen photo pager's "current / total" counter up to date and resets the zoom of
 * the pages near the one on screen. Everything happens in onPageScrolled, which the pager calls
 * repeatedly while a swipe is in progress. The counter and the zoom resets therefore follow the
 * drag, not only the final page. The adapter maps a position to its Sighting and then to its page
 * view, where the zoomable image carries the tag "zoomableimageview".
 */
package org.zenlarix.nm_sightings.activities;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.ArrayList;

import org.zenlarix.nm_sightings.adapters.PhotoPagerAdapter;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.custom_views.ZoomableImageView;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener
{
	final TextView pageCounter;
	/**
	 * Used only for its size, which gives the counter its total.
	 */
	final ArrayList items;
	final PhotoPagerAdapter adapter;
	final NMSightings_PhotoViewFullscreenActivity activity;

	PhotoPageChangeListener(NMSightings_PhotoViewFullscreenActivity activity, TextView pageCounter, ArrayList items,
	                        PhotoPagerAdapter adapter)
	{
		this.activity = activity;
		this.pageCounter = pageCounter;
		this.items = items;
		this.adapter = adapter;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		// Zero-based position shown one-based: position 0 of 5 items reads "1 / 5".
		pageCounter.setText((position + 1) + " / " + items.size());
		// reset the zoom of the neighbouring pages
		try
		{
			// Resets the pages up to two positions away on either side, but not the page at
			// position itself. Each neighbour has its own try block, so a failure at a list edge
			// or on a page without a view leaves the other resets intact.
			ZoomableImageView siv = (ZoomableImageView) adapter.getViewForSighting((Sighting) adapter.getItemAt(position
					- 2)).findViewWithTag("zoomableimageview");
			siv.resetZoom();
		} catch (Exception e)
		{
		}
		try
		{
			ZoomableImageView siv = (ZoomableImageView) adapter.getViewForSighting((Sighting) adapter.getItemAt(position
					- 1)).findViewWithTag("zoomableimageview");
			siv.resetZoom();
		} catch (Exception e)
		{
		}
		try
		{
			ZoomableImageView siv = (ZoomableImageView) adapter.getViewForSighting((Sighting) adapter.getItemAt(position
					+ 1)).findViewWithTag("zoomableimageview");
			siv.resetZoom();
		} catch (Exception e)
		{
		}
		try
		{
			ZoomableImageView siv = (ZoomableImageView) adapter.getViewForSighting((Sighting) adapter.getItemAt(position
					+ 2)).findViewWithTag("zoomableimageview");
			siv.resetZoom();
		} catch (Exception e)
		{
		}
	}
	/**
	 * Required by the interface; the counter is updated in onPageScrolled.
	 */
	@Override
	public void onPageSelected(int position)
	{
	}
	/**
	 * Required by the interface; scroll state changes need no handling here.
	 */
	@Override
	public void onPageScrollStateChanged(int state)
	{
	}
}
