/*
 * Reverse direction of the gallery listener: when the pager settles on page n, gallery item n is
 * selected with animation. Scrolling and scroll-state events are ignored.
 */
package org.zenlarix.image_advisor.activities;

import android.support.v4.view.ViewPager;

class SubmissionDetailPageChangeListener implements ViewPager.OnPageChangeListener {
final SubmissionDetailRefreshRunnable parent;

SubmissionDetailPageChangeListener(
		SubmissionDetailRefreshRunnable submissionDetailRefreshRunnable) {
	parent = submissionDetailRefreshRunnable;
}

@Override
public void onPageScrolled(int position, float offset, int offsetPixels) {
}

@Override
public void onPageSelected(int position) {
	parent.activity.gallery.setSelection(position, true);
}

@Override
public void onPageScrollStateChanged(int state) {
}
}
