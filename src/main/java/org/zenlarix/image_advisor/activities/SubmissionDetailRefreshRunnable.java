/*
 * Builds the photo views of the submission detail screen from the activity's submission, which
 * must be set before run. Each photo URL is copied in order into imageUrls. An indicator gallery
 * and a view pager are then bound to that array, and a listener pair is wired so that selecting in
 * either view moves the other to the same index. The views are looked up again on every run, and
 * the detail controller is created last.
 */
package org.zenlarix.image_advisor.activities;

import android.support.v4.view.ViewPager;
import android.widget.Gallery;

import java.util.ArrayList;

import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.adapters.IndicatorGalleryAdapter;
import org.zenlarix.image_advisor.adapters.PhotoPagerAdapter;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.listeners.SubmissionDetailController;
import org.zenlarix.image_advisor.model.PhotoInfo;

class SubmissionDetailRefreshRunnable implements Runnable {
	final SubmissionDetailRefreshActivity activity;

	SubmissionDetailRefreshRunnable(
			SubmissionDetailRefreshActivity submissionDetailRefreshActivity) {
		this.activity = submissionDetailRefreshActivity;
	}

	@Override
	public void run() {
		// The array is sized to the photo count: three photos give three slots, and an empty list
		// gives a zero-length array, so no pages or indicators appear.
		activity.imageUrls = new String[activity.submission.getPhotos().size()];

		int i = 0;
		for (PhotoInfo photoInfo : (ArrayList<PhotoInfo>) activity.submission.getPhotos()) {
			NMIA_BaseLeftMenuActionbarActivity._logger.info("ImageURL: " + photoInfo);
			activity.imageUrls[i] = photoInfo.getUrl();
			i++;
		}

		activity.gallery = (Gallery) activity
				.findViewById(ViewIds.nmia_submissiondetailrefresh_gallery);
		IndicatorGalleryAdapter galleryAdapter = new IndicatorGalleryAdapter(
				activity.gallery, activity, activity.imageUrls.length);
		activity.gallery.setAdapter(galleryAdapter);

		activity.gallery
				.setOnItemSelectedListener(new SubmissionDetailGalleryItemSelectedListener(this));

		activity.viewPager = (ViewPager) activity
				.findViewById(ViewIds.nmia_submissiondetailrefresh_view_pager);
		PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(activity,
				activity.imageUrls);
		activity.viewPager.setAdapter(pagerAdapter);
		activity.viewPager
				.setOnPageChangeListener(new SubmissionDetailPageChangeListener(
						this));
		activity.viewPager
				.setOnClickListener(new SubmissionDetailClickListener(this));

		// Created only after the gallery and pager exist, so any code that uses detailHelper after
		// run finds it pointing at the rebuilt views.
		activity.detailHelper = new SubmissionDetailController(activity,
				activity.submission);

	}
}
